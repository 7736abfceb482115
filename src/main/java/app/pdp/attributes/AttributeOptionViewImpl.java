/*
 * Concrete option cell that inflates view_attribute_option into itself and binds the parent's
 * child-view fields through the AndroidAnnotations view-change notifier. The constructor registers
 * the cell on its own notifier. build then calls onFinishInflate, which inflates once and fires
 * the notifier so onViewChanged assigns productImage, sizeText and contentLayout.
 */
package app.pdp.attributes;

import android.content.Context;
import android.view.View;

import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleRelativeLayout;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

import com.shoestock.R;

import app.util.AppImageUtils;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.binding2.ViewChangedListener;

public final class AttributeOptionViewImpl extends AttributeOptionView implements org.androidannotations.api.view.HasViews, ViewChangedListener
{


    public boolean inflated = false;

    public AttributeOptionViewImpl(Context context) {
        super(context);
        // Register for view callbacks on this view's own notifier, then restore the previous one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        imageHelper = AppImageUtils.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static AttributeOptionView build(Context context) {
        AttributeOptionViewImpl instance = new AttributeOptionViewImpl(context);
        // Cells made with build are inflated and bound immediately, so callers can style them and
        // attach listeners right away.
        instance.onFinishInflate();
        return instance;
    }

    public final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onFinishInflate() {
        // The flag stops a second onFinishInflate call from inflating the layout again and adding
        // duplicate children.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.view_attribute_option, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        productImage = (NStyleImageView) hasViews.internalFindViewById(R.id.attribute_product_image);
        sizeText = (NStyleTextView) hasViews.internalFindViewById(R.id.attribute_text);
        contentLayout = (NStyleRelativeLayout) hasViews.internalFindViewById(R.id.content_attributes);
    }
}
