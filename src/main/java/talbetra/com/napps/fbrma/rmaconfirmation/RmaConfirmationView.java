/*
 * Callbacks the confirmation presenter drives: the completed answer, or showError when the post
 * fails.
 */
package talbetra.com.napps.fbrma.rmaconfirmation;

import talbetra.com.napps.core.BaseContract;
import talbetra.com.napps.model.rma.Rma;

public interface RmaConfirmationView extends BaseContract.BaseView {

    void showCompleted(Rma response);

    void showError();
}
