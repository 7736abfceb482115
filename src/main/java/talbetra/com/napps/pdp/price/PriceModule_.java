/*
 * Fills this DistrictsSchedulerTransformer view with view_price_pdp_layout and hands four of its
 * text views to inherited fields. The constructor registers this view on its own viewNotifier.
 * onFinishInflate inflates once, guarded by inflated, and then notifies, which runs onViewChanged.
 * Only then does super.onFinishInflate run, so the superclass sees price, originalPrice,
 * discountPrice and startAt already bound.
 */
package talbetra.com.napps.pdp.price;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import br.com.talbetra.ui.custom.customview.NStyleTextView;

import com.shoestock.R;

import jn.DistrictsSchedulerTransformer;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import up.CartItemCallbacks;

public final class PriceModule_
    extends DistrictsSchedulerTransformer
    implements HasViews, CartItemCallbacks
{

    public boolean inflated = false;
    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public PriceModule_(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Register this view while its own notifier is current, then restore the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            // Inflating must come before notifyViewChanged, because the lookups in onViewChanged
            // search this view's children and would find nothing in an empty view.
            inflate(getContext(), R.layout.view_price_pdp_layout, this);
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id yields null in its field rather than an error, while a wrong view type
        // fails at the cast.
        this.discountPrice = ((NStyleTextView) hasViews.internalFindViewById(R.id.pdp_buy_price_discount));
        this.originalPrice = ((NStyleTextView) hasViews.internalFindViewById(R.id.pdp_buy_price_original));
        this.price = ((NStyleTextView) hasViews.internalFindViewById(R.id.pdp_buy_price));
        this.startAt = ((NStyleTextView) hasViews.internalFindViewById(R.id.pdp_buy_start_at));
    }

}
