package couponpresenter;

import android.view.View;

import talbetra.com.napps.checkout.coupon.CheckoutCouponModule;

/**
 * Focus listener of the coupon input: while it has focus its right padding leaves room (60 dp)
 * for the apply button; without focus the padding is even again. Left, top and bottom keep the
 * layout's values that the module read at construction.
 */
public class StatesSchedulerTransformer implements View.OnFocusChangeListener {

    private final CheckoutCouponModule module;

    public StatesSchedulerTransformer(CheckoutCouponModule module) {
        this.module = module;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        int right = hasFocus ? module.inputMinWidthPx : module.inputPaddingLeft;
        view.setPadding(module.inputPaddingLeft, module.inputPaddingTop, right, module.inputPaddingBottom);
    }
}
