/*
 * Cart icon for a menu, with a quantity badge. Clicking it records an analytics tap, opens the
 * cart and finishes the hosting activity with RESULT_OK.
 */
package app.menu2;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import analytics.AnalyticsTracker;

import app.deeplink2.DeepLinkKt;

import br.com.talbetra.ui.custom.customview.NStyleImageView;

import com.shoestock.R;

import talbetra.com.napps.core.BaseActivity;

public class CartMenuItemView extends RelativeLayout
        implements View.OnClickListener {

    public TextView badgeView;

    public CartMenuItemView(Context context) {
        super(context, null);

        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attached straight to this layout, so the badge lookup below can find it.
        layoutInflater.inflate(R.layout.view_cart_menu_item, this, true);

        badgeView = (TextView) findViewById(R.id.badge_quantity);
        setOnClickListener(this);
    }

    public void setBadgeCount(int number) {
        badgeView.setVisibility(View.VISIBLE);
        // A positive count shows the number, so 3 shows "3", while zero or a negative count hides
        // the badge entirely.
        if (number > 0) {
            badgeView.setText(String.valueOf(number));
        } else {
            badgeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        AnalyticsTracker.trackMenuItemClick(getContext(), getContext().getString(R.string.title_cart));
        // The context must be a BaseActivity, or the casts below throw.
        DeepLinkKt.openCart(getContext());
        ((BaseActivity) getContext()).setResult(Activity.RESULT_OK);
        ((BaseActivity) getContext()).finish();
    }

    public void setStyle(String bytecode) {
        // The style string is passed unchanged to the cart image.
        NStyleImageView cartImageView = (NStyleImageView) findViewById(R.id.ic_cart_image_view);
        cartImageView.setStyle(bytecode);
    }
}
