/*
 * Inflates the RMA header layout into this custom view the first time inflation finishes, then
 * binds its image and text children and creates a presenter for the view. The constructor
 * registers the view with its own AndroidAnnotations notifier and fetches the image utility.
 * onFinishInflate later fires that notifier, which calls onViewChanged, so the child fields and
 * the presenter exist only after inflation completes.
 */
package talbetra.com.napps.fbrma.rmaheader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import rmaheaderview.RmaHeader;

import br.com.talbetra.ui.custom.customview.NStyleTextView;

import com.shoestock.R;

import rmapresenter.RmaHeaderPresenter;

import app.util.AppImageUtils;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import org.androidannotations.api.view.OnViewChangedListener;

public final class RmaHeader_
    extends RmaHeader
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards onFinishInflate so the layout is added to this view only once; a second call would
     * otherwise inflate duplicate children.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RmaHeader_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    private void init_() {
        // Make this view's notifier current while registering, then restore the previous one
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        dependency = AppImageUtils.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    @SuppressWarnings({
        "unchecked"
    })
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's target type decides the result. A view of another type
        // fails with ClassCastException at the caller's assignment, and an id not found yields
        // null.
        return ((T) findViewById(id));
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_rma_header, this);
            onViewChangedNotifier_
                .notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        headerImage = ((ImageView) hasViews.internalFindViewById(R.id.rma_header_image));
        orderId = ((NStyleTextView) hasViews.internalFindViewById(R.id.rma_header_order_id));
        orderDate = ((NStyleTextView) hasViews.internalFindViewById(R.id.rma_header_order_date));
        productName = ((NStyleTextView) hasViews.internalFindViewById(R.id.rma_header_product_name));
        price = ((NStyleTextView) hasViews.internalFindViewById(R.id.rma_header_price));
        optionsTitle = ((NStyleTextView) hasViews.internalFindViewById(R.id.rma_header_options_title));
        // Created last, so the presenter is built only after every child field above has been
        // assigned.
        presenter = new RmaHeaderPresenter(this);
    }

}
