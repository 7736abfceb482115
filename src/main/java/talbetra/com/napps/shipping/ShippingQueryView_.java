/*
 * Turns BaseShippingQueryView into a working zip code shipping lookup. The constructor attaches a
 * REST client and registers the view with its own change notifier. The first onFinishInflate then
 * inflates the query layout into the view and fires that notifier. onViewChanged copies the
 * inflated children into inherited fields and wires the clear and change buttons. This class
 * assigns those fields only in onViewChanged, so they stay unset until onFinishInflate has run.
 */
package talbetra.com.napps.shipping;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import br.com.talbetra.ui.ExtensionFunctionKt;
import br.com.talbetra.ui.custom.customview.NStyleEditText;
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

import com.google.android.material.textfield.TextInputLayout;
import com.shoestock.R;
import com.shoestock.R.ViewId;

import talbetra.com.napps.model.api.RestClient_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import shippingview.BaseShippingQueryView;

import analytics.AnalyticsTracker;

import callbacks.CartItemCallbacks;

public final class ShippingQueryView_ extends BaseShippingQueryView
        implements HasViews, CartItemCallbacks {

    /**
     * Guards inflation so the layout is added at most once. Without it, a second onFinishInflate
     * call would inflate another copy of the children into this view, and the fields would be
     * rebound to the first matches.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ShippingQueryView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    private void init_() {
        // The static current notifier is swapped for this view's own only while registering, so
        // the listener lands in onViewChangedNotifier_. The previous notifier is restored right
        // after, so other views under construction keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        restClient = RestClient_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        return findViewById(viewId);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates with this view as parent, so the layout's children become children of this
            // view and the lookups in onViewChanged can find them.
            RelativeLayout.inflate(getContext(), R.layout.view_shipping_query, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        zipCodeInputLayout = (TextInputLayout) hasViews.internalFindViewById(ViewId.query_shipping_layout_input);
        zipCodeEditText = (NStyleEditText) hasViews.internalFindViewById(ViewId.query_shipping_zip_code);
        shippingResultContainer = (LinearLayout) hasViews.internalFindViewById(ViewId.shipping_result_container);
        zipCodeContainer = (RelativeLayout) hasViews.internalFindViewById(ViewId.query_shipping_zip_code_container);
        shippingValueContainer = (LinearLayout) hasViews.internalFindViewById(ViewId.shipping_value_container);
        zipCodeNoticeText = (NStyleTextView) hasViews.internalFindViewById(ViewId.shipping_notice_zipcode);
        clearButton = (NStyleImageView) hasViews.internalFindViewById(ViewId.query_shipping_clear_button);
        loadingImage = (NStyleImageView) hasViews.internalFindViewById(ViewId.query_shipping_loading_image);

        // A lookup returns null when the layout has no view with that id, so each listener is
        // attached only to a view that was found.
        ImageView imageView = clearButton;
        if (!(imageView == null)) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClearButtonClick();
                }
            });
        }
        View shippingRevisitsButton = (View) hasViews.internalFindViewById(ViewId.shipping_revisits_button);
        if (!(shippingRevisitsButton == null)) {
            shippingRevisitsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Switches back from the result display to the zip code input and clears the
                    // previous query. It then logs the change with the inherited trackingData.
                    ExtensionFunctionKt.show(getMZipCodeInputText());
                    ExtensionFunctionKt.hide(getMShippingCostContainer());
                    resetQuery();
                    AnalyticsTracker.trackEvent(getContext(), "entrega_alterar_cep", trackingData);
                }
            });
        }

    }

}
