/*
 * Abstract confirmation screen for a finished return or exchange request. init reads type,
 * confirmationType, activityTitle, response and both text views, so all must be set before it
 * runs. A null response fails there. The remaining methods give fixed tracking values.
 */
package talbetra.com.napps.fbrma.rmacompleted;

import br.com.talbetra.ui.custom.customview.NStyleTextView;

import com.shoestock.R;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import rmaoptionbase.RmaOptionBaseActivity;

import talbetra.com.napps.core.BaseActivity;
import talbetra.com.napps.model.rma.Rma;

import utils.RmaTypeTitles;

/**
 * Tells the customer the request was opened: its protocol number and where the confirmation
 * e-mail went (with the voucher, when the refund is a voucher).
 */
public abstract class RmaCompletedActivity extends BaseActivity {

    public int type;
    public int confirmationType;
    public int activityTitle;
    public Rma response;
    public NStyleTextView protocolMessage;
    public NStyleTextView emailMessage;

    @Override
    public void init() {
        super.init();
        showOptionMenu(false);
        // A non-zero activityTitle resource wins; 0 means none, and the title then comes from the
        // request type.
        setTitle(activityTitle != 0 ? activityTitle : RmaTypeTitles.fromType(type));
        protocolMessage.setText(getString(R.string.rma_completed_protocol, response.getProtocol()));
        // Only OPTION_VOUCHER gets the voucher wording; every other confirmation type gets the
        // plain e-mail text. Both insert the response's email.
        emailMessage.setText(getString(confirmationType == RmaOptionBaseActivity.OPTION_VOUCHER
                ? R.string.rma_completed_email_voucher : R.string.rma_completed_email, response.getEmail()));
    }

    @Override
    public ArrayList<String> screenOtherDimensions() {
        // Four empty extra dimensions for screen tracking.
        return CollectionsKt.arrayListOf("", "", "", "");
    }

    @Override
    public String pageLocation() {
        return getClass().getSimpleName();
    }

    @Override
    public String pageType() {
        return "minha-conta";
    }

    @Override
    public String screenClass() {
        return getClass().getSimpleName();
    }

    @Override
    public String screenName() {
        // Fixed screen name, the same for every subclass and request type.
        return "minha-conta/pedidos/devolucao/concluido";
    }
}
