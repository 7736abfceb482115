/*
 * Adds layout inflation and view binding to the product summary shown on the personalization
 * screen. The constructor registers this view as a listener on its own notifier. The first
 * onFinishInflate inflates the product description layout into the view and fires that notifier,
 * so onViewChanged fills the carousel, title, size and price fields before the parent's
 * onFinishInflate runs.
 */
package talbetra.com.napps.pdp.personalization;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.uicomponents.carousel.CarouselView;
import br.com.talbetra.uicomponents.productprice.ProductPriceView;
import br.com.talbetra.uicomponents.size.SizeView;

import com.shoestock.R;

import app.util.AppImageUtils;

import app.personalization.ProductSummaryView;
import app.personalization.PersonalizationEditWidget;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.binding2.ViewChangedListener;

public final class PersonalizationProductDescription_ extends ProductSummaryView
        implements HasViews, ViewChangedListener {

    /**
     * Prevents a second inflation, which would add the layout's children twice.
     */
    public boolean inflated = false;

    public final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public PersonalizationProductDescription_(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The notifier swap scopes the static registration to this view and is undone before the
        // constructor returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        AppImageUtils.getInstance(getContext());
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
            LinearLayout.inflate(getContext(), R.layout.view_product_description, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field gets null if its id is missing from the inflated layout.
        carouselView = ((CarouselView) hasViews.internalFindViewById(R.id.personalization_carousel));
        titleView = ((NStyleTextView) hasViews.internalFindViewById(R.id.personalization_product_name));
        sizeView = ((SizeView) hasViews.internalFindViewById(R.id.personalization_size));
        priceView = ((ProductPriceView) hasViews.internalFindViewById(R.id.personalization_price));
        PersonalizationEditWidget personalizationEditWidget = (PersonalizationEditWidget) hasViews.internalFindViewById(R.id.personalization_module);
    }

}
