/*
 * A custom header view that inflates its own layout into itself and binds six child views into
 * fields inherited from AggregatesView. The constructor registers the view as a listener on its
 * private notifier. onFinishInflate inflates the layout once, guarded by alreadyInflated_, then
 * fires the notifier so onViewChanged can look up the children by id.
 */
package talbetra.com.napps.lst;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.talbetra.uicomponents.switchselectorview.SwitchSelectorFilterView;

import com.shoestock.R;

import app.listing.toggle.ViewModeToggleLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import pellenia.AggregatesView;

public final class ProductListHeaderView_
    extends AggregatesView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so the layout is inflated into this view only once.
     */
    public boolean alreadyInflated_;
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ProductListHeaderView_(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        alreadyInflated_ = false;
        init_();
    }

    private void init_()
    {
        OnViewChangedNotifier notifier = onViewChangedNotifier_;
        // The registration goes to this view's own notifier, and the previously current notifier
        // is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int i)
    {
        // Lookups search this view's own hierarchy, which holds the inflated header layout.
        return super.findViewById(i);
    }

    @Override
    public void onFinishInflate()
    {
        if (!alreadyInflated_)
        {
            alreadyInflated_ = true;
            // The layout is inflated with this view as its parent, so its children are part of
            // this view before the notifier fires.
            inflate(getContext(), R.layout.product_list_header_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // Any id the inflated layout lacks leaves its field null.
        headerLayout = (ConstraintLayout)hasviews.internalFindViewById(R.id.product_header_containter);
        countText = (TextView)hasviews.internalFindViewById(R.id.product_header_total);
        filterQuantityView = (ViewModeToggleLayout)hasviews.internalFindViewById(R.id.product_header_filter_view);
        sellerSwitch = (SwitchSelectorFilterView)hasviews.internalFindViewById(R.id.toggle_free_freight);
        fulfillmentSwitch = (SwitchSelectorFilterView)hasviews.internalFindViewById(R.id.toggle_netsgo);
        filtersLayout = (ConstraintLayout)hasviews.internalFindViewById(R.id.layout_switch_filter);
    }
}
