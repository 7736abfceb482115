package couponpresenter;

import com.google.gson.Gson;

import common.CurrencyFormatter;
import talbetra.com.napps.core.BasePresenter;
import talbetra.com.napps.model.api.RestClient;
import talbetra.com.napps.model.checkout.CheckoutResponse;
import talbetra.com.napps.model.checkout.Coupon;
import util.StoresSuccessConsumer;

/**
 * The coupon presenter: the checkout that comes back from a coupon update either carries the
 * coupon as valid (kept, shown as a discount row, payments chosen before reset) or its error
 * message.
 */
public class StoresMapper extends BasePresenter<CheckoutResponse, CheckoutCouponView> {

    /** Key of the coupon's row in the discount list. */
    public static final String COUPON_DISCOUNT_KEY = "coupon";

    public final Gson gson;
    public final StoresSuccessConsumer checkoutHelper;

    public StoresMapper(RestClient api, CheckoutCouponView view, Gson gson, StoresSuccessConsumer checkoutHelper) {
        super(api, view);
        this.gson = gson;
        this.checkoutHelper = checkoutHelper;
    }

    @Override
    public void handleResponse(CheckoutResponse result) {
        Coupon coupon = result.getCoupon();
        String message = coupon != null && coupon.getMessage() != null ? coupon.getMessage().getMessage() : null;
        if (coupon != null && coupon.isValid()) {
            mView.saveCouponTemp(coupon);
            mView.onCouponApplied(message != null ? message : "");
            mView.addDiscount(coupon.getCode(), CurrencyFormatter.format(result.getTotalDiscountInCents()), COUPON_DISCOUNT_KEY);
            mView.onCheckoutUpdated(result, true);
        } else {
            mView.hideLoading();
            mView.onCouponError(message != null ? message : mView.getContext().getString(com.shoestock.R.string.checkout_info_error));
        }
    }

    @Override
    public void handleResponseError(CheckoutResponse errorResult) {
        mView.showNetworkError(0);
    }
}
