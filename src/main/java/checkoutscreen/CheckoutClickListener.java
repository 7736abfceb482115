package checkoutscreen;

import android.view.View;

/**
 * A tap outside the coupon box takes the focus off it.
 */
public class CheckoutClickListener implements View.OnClickListener {

    public final CheckoutActivity activity;

    public CheckoutClickListener(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.couponModule.clearCouponFocus();
    }
}
