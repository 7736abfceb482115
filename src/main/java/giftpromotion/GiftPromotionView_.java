/*
 * Builds the gift promotion block. onFinishInflate inflates view_gift_promotion into this layout
 * once, then fires the notifier. The notifier calls onViewChanged, which binds titleView and
 * productList and creates the GiftPromotionPresenter, so setTitle works only after that.
 */
package giftpromotion;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import br.com.talbetra.ui.custom.customview.NStyleTextView;

import com.shoestock.R;

import giftpresenter.GiftPromotionPresenter;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Inflates R.layout.view_gift_promotion into itself the first time onFinishInflate runs.
 */
public final class GiftPromotionView_ extends GiftPromotionView
        implements HasViews, org.androidannotations.api.view.OnViewChangedListener {
    public boolean inflated = false;
    public final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public GiftPromotionView_(Context context) {
        super(context);
        // Registration goes to whichever notifier is installed at the time, so this view's own
        // notifier is installed around the call and the previous one is restored.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The guard makes repeated onFinishInflate calls add the layout's children only once.
        if (!inflated) {
            inflated = true;
            // Inflating with this view as root attaches the layout's children directly to this
            // LinearLayout.
            LinearLayout.inflate(getContext(), R.layout.view_gift_promotion, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleView = (NStyleTextView) hasViews.internalFindViewById(R.id.gift_promotion_title);
        productList = (LinearLayout) hasViews.internalFindViewById(R.id.gift_promotion_products);
        presenter = new GiftPromotionPresenter(this);
    }
}
