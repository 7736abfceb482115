package giftmodule;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.shoestock.R;

import giftpresenter.GiftModulePresenter;

/**
 * The gifts the order earned, one block per promotion with dividers between them, under a header
 * that shows only once a promotion is listed.
 */
public class CheckoutGiftModule extends LinearLayout {

    public final View header;
    public final LinearLayout giftList;
    public final GiftModulePresenter presenter;

    public CheckoutGiftModule(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.module_checkout_gift, this, true);
        header = findViewById(R.id.checkout_gift_header);
        giftList = findViewById(R.id.checkout_gift_list);
        presenter = new GiftModulePresenter(this);
    }

    /**
     * Empties the list and hides the header.
     */
    public void reset() {
        giftList.removeAllViews();
        header.setVisibility(GONE);
    }

    public void addDivider() {
        View divider = new View(getContext());
        divider.setBackgroundResource(R.color.line_color);
        // 1 dp high
        int height = Math.max(1, Math.round(getResources().getDisplayMetrics().density));
        giftList.addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, height));
    }
}
