/*
 * Adapts an attribute option cell to LongPressWrapper by supplying the cell's product image as the
 * press target and the thumbnail and zoom URLs as the image pair to show. When the preview opens,
 * it pushes a Long_Press analytics event, and it offers no floating menu actions.
 */
package app.pdp.attributes;

import android.widget.ImageView;

import br.com.talbetra.nslongpress.view.LongPressWrapper;
import br.com.talbetra.ui.longpress.FloatMenuActionView;
import br.com.talbetra.ui.longpress.LongPressImage;
import br.com.talbetra.uicomponents.text.TextUtils;

import java.util.List;

import talbetra.com.napps.core.BaseActivity;
import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.CustomApplication;

public class AttributeLongPress implements LongPressWrapper.OnSetupLongPress {

    public final AttributeOptionView container;
    public final String thumbUrl;
    public final String zoomUrl;

    public AttributeLongPress(AttributeOptionView container, String thumbUrl, String zoomUrl) {
        this.container = container;
        this.thumbUrl = thumbUrl;
        this.zoomUrl = zoomUrl;
    }

    @Override
    public ImageView getImageView() {
        return container.productImage;
    }

    @Override
    public LongPressImage getLongPressImages() {
        return new LongPressImage(thumbUrl, zoomUrl);
    }

    @Override
    public void onLongPressShow() {
        CustomApplication application = CustomApplication.getInstance();
        // The cell's context must be a BaseActivity or this cast throws; a null or empty screen
        // name skips the analytics event entirely.
        String screenName = ((BaseActivity) container.getContext()).screenName();

        if (!TextUtils.isNullOrEmpty(screenName)) {
            BaseAnalytics_.getInstance_(application).pushEvent(
                    screenName,
                    "Long_Press",
                    "Visualizar"
            );
        }
    }

    @Override
    public List<FloatMenuActionView> getMenus() {
        // No menu actions are supplied for attribute previews.
        return null;
    }
}
