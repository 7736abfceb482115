/*
 * Holds a product card's views as final fields set in the constructor: discount badge, image,
 * installments, original price, price, starting price and title. There are no inflate or bind
 * helpers, so callers find the views themselves and pass them in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

/**
 * Binding of product_item_daily_offer. The arguments follow the layout's ids in alphabetical
 * order after the root; the TextViews share a type, so keep this order.
 */
public final class TelvoVioProductBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NStyleTextView telvoVioProductDiscount;

    @NonNull
    public final ImageView telvoVioProductImage;

    @NonNull
    public final TextView telvoVioProductInstallments;

    @NonNull
    public final TextView telvoVioProductOriginalPrice;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView telvoVioProductStartAtPrice;

    @NonNull
    public final TextView telvoVioProductTitle;

    /**
     * Five of the arguments are TextViews, so a swapped pair compiles and fills the wrong view.
     * The discount badge is the only one typed more narrowly, as NStyleTextView.
     */
    public TelvoVioProductBinding(@NonNull ConstraintLayout rootView,
            @NonNull NStyleImageView nStyleImageView, @NonNull NStyleTextView telvoVioProductDiscount,
            @NonNull ImageView telvoVioProductImage, @NonNull TextView telvoVioProductInstallments,
            @NonNull TextView telvoVioProductOriginalPrice, @NonNull TextView price,
            @NonNull TextView telvoVioProductStartAtPrice, @NonNull TextView telvoVioProductTitle) {
        this.rootView = rootView;
        this.telvoVioProductDiscount = telvoVioProductDiscount;
        this.telvoVioProductImage = telvoVioProductImage;
        this.telvoVioProductInstallments = telvoVioProductInstallments;
        this.telvoVioProductOriginalPrice = telvoVioProductOriginalPrice;
        this.price = price;
        this.telvoVioProductStartAtPrice = telvoVioProductStartAtPrice;
        this.telvoVioProductTitle = telvoVioProductTitle;
    }

    /**
     * Returns the root as ConstraintLayout, narrowing ViewBinding's View type so callers need no
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
