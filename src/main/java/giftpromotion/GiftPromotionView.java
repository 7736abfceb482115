package giftpromotion;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import br.com.talbetra.ui.custom.customview.NStyleTextView;

import giftpresenter.GiftPromotionPresenter;

/**
 * One gift promotion: its title and the gift products it gives. The generated subclass inflates
 * and binds it.
 */
public abstract class GiftPromotionView extends LinearLayout {

    public NStyleTextView titleView;
    public LinearLayout productList;
    public GiftPromotionPresenter presenter;

    public GiftPromotionView(Context context) {
        super(context);
    }

    public GiftPromotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(VISIBLE);
    }
}
