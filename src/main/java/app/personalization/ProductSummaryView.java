/*
 * Groups a product's title, size picker, price and image carousel as public fields. The
 * constructor only passes context and attributes to LinearLayout, so the fields start null.
 */
package app.personalization;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.uicomponents.carousel.CarouselView;
import br.com.talbetra.uicomponents.productprice.ProductPriceView;
import br.com.talbetra.uicomponents.size.SizeView;

public class ProductSummaryView extends LinearLayout {

    public NStyleTextView titleView;
    public SizeView sizeView;
    public ProductPriceView priceView;
    public CarouselView carouselView;

    public ProductSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
