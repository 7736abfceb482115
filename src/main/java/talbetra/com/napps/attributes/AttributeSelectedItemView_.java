/*
 * Hosts the attribute_selected_view layout inside a ProductAttributeLayout and fills its image and
 * two label fields from the inflated children. The constructor briefly makes this view's own
 * OnViewChangedNotifier the current one, so that registering itself as a listener lands in that
 * notifier, and then restores the previous one. onFinishInflate later inflates the layout into
 * this view once and fires the notifier, which calls onViewChanged and binds the fields. The
 * fields therefore stay unset until inflation finishes.
 */
package talbetra.com.napps.attributes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import br.com.talbetra.ui.custom.customview.NStyleTextView;

import com.shoestock.R;

import app.util.AppImageUtils;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.pdp.attributes.ProductAttributeLayout;

import app.binding2.ViewChangedListener;

public final class AttributeSelectedItemView_ extends ProductAttributeLayout implements HasViews, ViewChangedListener {

    public boolean inflated = false;
    public final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public AttributeSelectedItemView_(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The registration must happen while this view's notifier is current so it reaches this
        // notifier; restoring the previous one afterwards leaves any enclosing notifier in place.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mImageUtils = AppImageUtils.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps a repeated onFinishInflate from inflating the layout a second time and
        // adding duplicate children.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.attribute_selected_view, this);
            // This triggers onViewChanged, which binds the image and label fields before the
            // superclass call that follows.
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mImageProduct = (ImageView) hasViews.internalFindViewById(R.id.attribute_selected_image);
        mProductSelectedLabel = (NStyleTextView) hasViews.internalFindViewById(R.id.attribute_selected_label);
        mProductSelectedValue = (NStyleTextView) hasViews.internalFindViewById(R.id.attribute_selected_value);
    }
}
