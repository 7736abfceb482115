/*
 * setSubTitle and setImage write into subTitleView and imageView, which stay null until a subclass
 * binds them after inflation. Calling either setter before then throws a NullPointerException.
 */
package giftproduct;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import br.com.talbetra.core.image.ImageUtils;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

import summary.SummaryPresenter;

/**
 * One gift product: its picture and name. The generated subclass inflates and binds it.
 */
public abstract class GiftProductView extends LinearLayout {

    public ImageView imageView;
    public NStyleTextView subTitleView;
    public SummaryPresenter presenter;

    public GiftProductView(Context context) {
        super(context);
    }

    /**
     * The AttributeSet constructor lets the view be declared in an XML layout, and the Context one
     * serves code that creates it directly.
     */
    public GiftProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSubTitle(String subTitle) {
        subTitleView.setText(subTitle);
    }

    public void setImage(String path) {
        ImageUtils.INSTANCE.loadImageInto(path, imageView);
    }
}
