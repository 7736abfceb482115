package checkoutscreen;

import java.util.List;

import br.com.talbetra.ui.ExtensionFunctionKt;
import talbetra.com.napps.model.Error;
import talbetra.com.napps.model.checkout.CheckoutResponse;

/**
 * Shows the first error a checkout comes back with on the screen's error floater, and hides the
 * floater when there is none.
 */
public class CheckoutResponseHandler {

    public final CheckoutActivity activity;

    public CheckoutResponseHandler(CheckoutActivity activity) {
        this.activity = activity;
    }

    public void handle(CheckoutResponse response) {
        List<Error> errors = response.getErrors();
        if (errors == null || errors.isEmpty() || errors.get(0).getMessage() == null) {
            ExtensionFunctionKt.hide(activity.errorFloater);
            return;
        }
        activity.errorFloater.setText(errors.get(0).getMessage());
        ExtensionFunctionKt.show(activity.errorFloater);
    }
}
