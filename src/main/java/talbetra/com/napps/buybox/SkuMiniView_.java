/*
 * Inflates the simplified product layout into SkuMiniView the first time inflation finishes, and
 * binds its image, rating bar, review count and title fields. The constructor registers the view
 * with its own notifier and sets the image helper. onFinishInflate then inflates the children and
 * fires that notifier, which calls onViewChanged.
 */
package talbetra.com.napps.buybox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import app.binding2.ViewChangedListener;

import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleRatingBar;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

import com.shoestock.R;

import app.util.AppImageUtils;

import app.buybox2.SkuMiniView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SkuMiniView_ extends SkuMiniView implements HasViews, ViewChangedListener {

    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SkuMiniView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Swapped in only around registration, so this view and not an enclosing screen's notifier
        // receives its own view-changed event.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mImageUtils = AppImageUtils.getInstance(this.getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps a second onFinishInflate call from adding the child layout twice.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            RelativeLayout.inflate(getContext(), R.layout.view_product_simplified, this);
            // Fired before super.onFinishInflate so the fields are bound by the time the
            // superclass method runs.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mSkuImage = ((NStyleImageView) hasViews.internalFindViewById(R.id.sku_image));
        mReviewsStart = ((NStyleRatingBar) hasViews.internalFindViewById(R.id.sku_evaluation_bar));
        mAllCountReviews = ((NStyleTextView) hasViews.internalFindViewById(R.id.sku_evaluation_amount));
        mTitle = ((NStyleTextView) hasViews.internalFindViewById(R.id.sku_name));
        // mImage and mSkuImage refer to the same view.
        mImage = mSkuImage;
    }

}
