/*
 * Builds the gift product view in three steps. The constructor registers this view with its own
 * notifier. onFinishInflate then inflates view_gift_product and fires that notifier, which calls
 * onViewChanged to look up the image and subtitle views and create the SummaryPresenter.
 */
package giftproduct;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import br.com.talbetra.ui.custom.customview.NStyleTextView;

import com.shoestock.R;

import summary.SummaryPresenter;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Inflates R.layout.view_gift_product into itself the first time onFinishInflate runs.
 */
public final class GiftProductView_ extends GiftProductView
        implements HasViews, org.androidannotations.api.view.OnViewChangedListener {
    public boolean inflated = false;
    public final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public GiftProductView_(Context context) {
        super(context);
        // registerOnViewChangedListener adds to whichever notifier is currently installed, so this
        // view's notifier is swapped in for that call and the caller's notifier is put back
        // afterwards. This keeps the listener tied to this view alone.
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
        // The flag keeps a repeated onFinishInflate call from inflating the layout a second time.
        if (!inflated) {
            inflated = true;
            LinearLayout.inflate(getContext(), R.layout.view_gift_product, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        imageView = (ImageView) hasViews.internalFindViewById(R.id.gift_product_image);
        subTitleView = (NStyleTextView) hasViews.internalFindViewById(R.id.gift_product_subtitle);
        presenter = new SummaryPresenter(this);
    }
}
