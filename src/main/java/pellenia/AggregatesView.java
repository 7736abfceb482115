/*
 * A ConstraintLayout that holds a listing screen's header and filter views and keeps the
 * aggregates and query filters it was last given. Nothing in this class assigns the view fields,
 * so each setter that writes to a view needs that field set before it runs. bind, reached through
 * ViewWrapper.Binder, treats the bound object as an item count and formats it into the header
 * text.
 */
package pellenia;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.listing.toggle.ViewModeToggleLayout;

import br.com.talbetra.uicomponents.switchselectorview.SwitchSelectorFilterView;

import com.shoestock.R;

import java.text.MessageFormat;
import java.util.List;

import kotlin.Lazy;

import talbetra.com.napps.core.ViewWrapper;
import talbetra.com.napps.network.api.model.response.Aggregate;
import talbetra.com.napps.network.api.model.response.QueryFilter;

import app.dependency.AppDependency;

import app.di.service.ServiceLocator;

@SuppressWarnings("javadoc")
public class AggregatesView extends ConstraintLayout implements ViewWrapper.Binder {

    public static final int DEFAULT_COUNT = 0;
    /**
     * ServiceLocator.get runs once, when the view is constructed. The dependency itself is built
     * only when the Lazy value is first read.
     */
    public final Lazy<AppDependency> presenterLazy = ServiceLocator.get(AppDependency.class);
    public ConstraintLayout filtersLayout;
    public ConstraintLayout headerLayout;
    public SwitchSelectorFilterView sellerSwitch;
    public SwitchSelectorFilterView fulfillmentSwitch;
    public ViewModeToggleLayout filterQuantityView;
    public TextView countText;

    /**
     * Both lists are stored as passed, by reference, so later changes made through the caller's
     * list show up here.
     */
    public List<Aggregate> originalAggregates;
    public List<QueryFilter> originalQueryFilters;


    public AggregatesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeaderCount(Integer items) {
        // The local name shadows the countText field, so the next line needs this.countText to
        // reach the view. For example, a "{0}" pattern with 1234 becomes "1,234" in a locale that
        // groups thousands.
        String countText = getResources().getText(R.string.header_count).toString();
        this.countText.setText(MessageFormat.format(countText, items));
    }

    @Override
    public void bind(Object object, int position) {
        // The position is ignored. The object must be an Integer, or the cast throws
        // ClassCastException.
        setHeaderCount((Integer) object);
    }

    public List<Aggregate> getOriginalAggregates() {
        return originalAggregates;
    }

    public List<QueryFilter> getOriginalQueryFilter() {
        return originalQueryFilters;
    }

    public void setFiltersQuantity(int quantity) {
        filterQuantityView.setQuantity(quantity);
    }

    public void setFulfillmentImageUrl(String imageUrl) {
        // The bundled ic_fulfillment_full drawable goes to setImage along with the URL.
        fulfillmentSwitch.setImage(imageUrl, R.drawable.ic_fulfillment_full);
    }

    public void setOriginalAggregates(List<Aggregate> originalAggregates) {
        this.originalAggregates = originalAggregates;
    }

    public void setOriginalQueryFilter(List<QueryFilter> originalQueryFilters) {
        this.originalQueryFilters = originalQueryFilters;
    }
}
