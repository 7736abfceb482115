/*
 * Adds layout inflation and view binding to the product guarantee view. The constructor registers
 * this object as a listener on its own notifier. The first onFinishInflate inflates the guarantee
 * layout into the view and fires that notifier, which calls onViewChanged to bind the description
 * text and make taps on the container call refresh().
 */
package talbetra.com.napps.pdp.guarantee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import br.com.talbetra.ui.custom.customview.NStyleTextView;

import com.shoestock.R;

import productview.ProductGuaranteeView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.binding2.ViewChangedListener;

public final class GuaranteeModule_ extends ProductGuaranteeView
        implements HasViews, ViewChangedListener {

    /**
     * Set on the first onFinishInflate so later calls skip inflation; inflating again would add a
     * second copy of the layout's children.
     */
    public boolean inflated = false;

    public final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public GuaranteeModule_(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Swapping in this instance's notifier makes the static registration below attach to it,
        // and putting the previous notifier back leaves any enclosing view's registration
        // unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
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
            LinearLayout.inflate(getContext(), R.layout.guarantee_module, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mDescription = (NStyleTextView) hasViews.internalFindViewById(R.id.guarantee_description);
        View view = hasViews.internalFindViewById(R.id.guarantee_container);
        if (view != null) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    GuaranteeModule_.this.refresh();
                }
            });
        }
    }
}
