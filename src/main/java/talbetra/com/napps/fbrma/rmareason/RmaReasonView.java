/*
 * Callbacks the reason presenter drives: showReasons with the loaded reasons, or showError after a
 * failed load.
 */
package talbetra.com.napps.fbrma.rmareason;

import java.util.List;

import talbetra.com.napps.core.BaseContract;
import talbetra.com.napps.model.rma.RmaReason;

public interface RmaReasonView extends BaseContract.BaseView {

    void showReasons(List<RmaReason> reasons);

    void showError();
}
