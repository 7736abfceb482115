/*
 * Opens the installment simulation screen, using the host ProductBuyView's context, when the view
 * it is attached to is clicked.
 */
package addtocart.buybutton.closures;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.shoestock.R;

import talbetra.com.napps.simulateInstallment.SimulateInstallmentsActivity_;

public class InstallmentClickListener implements View.OnClickListener {

    public final ProductBuyView host;
    public final int installments;

    public InstallmentClickListener(final ProductBuyView host, final int installments) {
        this.host = host;
        this.installments = installments;
    }

    @Override
    public void onClick(final View v) {
        Context context = host.getContext();
        int initFlag = SimulateInstallmentsActivity_.defaultValue;
        // The installments field is passed as the value in cents. The transition call that follows
        // casts the host's context to Activity, so the host must sit in an Activity context.
        new SimulateInstallmentsActivity_.SimulateInstallmentsActivityBuilder(context)
                .setValueInCents(installments)
                .start();

        ((Activity) host.getContext()).overridePendingTransition(R.anim.transition_in_up,
                R.anim.transition_none);
    }

}
