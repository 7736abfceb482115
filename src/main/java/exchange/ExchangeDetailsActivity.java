/*
 * Shows one exchange's details. init sets up the toolbar, creates an ExchangeDetailsPresenter with
 * this activity as its view, and asks it to load the exchange for rmaNumber. The presenter calls
 * showLoading, then hideLoading followed by either showDetails or showError. showDetails fills a
 * pager of returned-product images and a list of tracking steps, with the latest step as the
 * title. It also shows the refund option with the exchanged product's image, the order data lines
 * and an optional tracking button. Status strings, refund text and tracking navigation come from
 * Koin use cases, resolved lazily on the first getValue.
 */
package exchange;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import br.com.talbetra.exchanges.view.ExchangeNavigation;
import br.com.talbetra.exchanges.view.usecase.ExchangeStatusUseCase;
import br.com.talbetra.exchanges.view.usecase.RefundOptionStringUseCase;

import com.shoestock.R;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

import org.koin.java.KoinJavaComponent;

import talbetra.com.napps.core.BaseActivity;
import talbetra.com.napps.network.api.model.response.ExchangeDetailsResponse;
import talbetra.com.napps.network.api.model.response.OriginProductResponse;
import talbetra.com.napps.network.api.model.response.SkuResponse;
import talbetra.com.napps.network.api.model.response.TrackingHistoryResponse;
import talbetra.com.napps.utils.ImageUtils;
import talbetra.com.napps.view.BaseEmptyView;

/**
 * One exchange: the returned products' pictures, the steps it went through, the product given in
 * exchange and how the refund comes, the order data, and the pickup tracking when there is one.
 */
public abstract class ExchangeDetailsActivity extends BaseActivity implements ExchangeDetailsView {

    /**
     * Loads image URLs into ImageViews with a placeholder; both the pager pages and the
     * exchanged-product image use it, so it must be set before showDetails runs.
     */
    public ImageUtils dependency;
    /**
     * Must be set before init, which reads longValue from it; a fractional Number is truncated to
     * its whole part.
     */
    public Number rmaNumber;
    public ProgressBar progressBar;
    public BaseEmptyView emptyView;
    public ViewPager viewPager;
    public CirclePageIndicator pagerIndicator;
    public RecyclerView statusStepRecyclerView;
    public TextView productLabel;
    public ImageView productImageView;
    public TextView statusItemTitle;
    public LinearLayout orderDataLayout;
    public LinearLayout detailLayout;
    public Button trackingButton;
    public ExchangeDetailsPresenter presenter;
    /**
     * KoinJavaComponent.inject returns a Lazy, so each use case is looked up in Koin on its first
     * getValue call, not when the activity is constructed.
     */
    public final Lazy<ExchangeStatusUseCase> statusUseCase = KoinJavaComponent.inject(ExchangeStatusUseCase.class);
    public final Lazy<RefundOptionStringUseCase> refundOptionString = KoinJavaComponent.inject(RefundOptionStringUseCase.class);
    public final Lazy<ExchangeNavigation> navigation = KoinJavaComponent.inject(ExchangeNavigation.class);

    @Override
    public void init() {
        super.init();
        showOptionMenu(false);
        setTitle(R.string.title_my_exchanges);
        setupToolbarTitle(true);
        // A new presenter is made on each init, and load is called right away, so loading starts
        // as soon as init finishes.
        presenter = new ExchangeDetailsPresenter(mApi, this);
        presenter.load(rmaNumber.longValue());
    }

    @Override
    public void showDetails(ExchangeDetailsResponse details) {
        detailLayout.setVisibility(View.VISIBLE);
        // A null product list becomes an empty one, so the pager and the tracking URL lookup below
        // handle zero items instead of null.
        final List<OriginProductResponse> origins = details.getOriginProducts() != null
                ? details.getOriginProducts() : new ArrayList<OriginProductResponse>();
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return origins.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is the ImageView returned from instantiateItem, so a view
                // matches its page by identity.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                // imageOf yields null when the product has no SKU or no images, and loadImage gets
                // that null together with the placeholder drawable.
                dependency.loadImage(imageOf(origins.get(position).getSku()), image, R.drawable.image_placeholder);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removing the page's view here pairs with the addView in instantiateItem, so
                // pages the pager drops do not stay in the container.
                container.removeView((View) object);
            }
        });
        pagerIndicator.setViewPager(viewPager);

        final List<TrackingHistoryResponse> steps = details.getTrackingHistory() != null
                ? details.getTrackingHistory() : new ArrayList<TrackingHistoryResponse>();
        statusStepRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        statusStepRecyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Each row is a bare TextView in an anonymous ViewHolder, not inflated from a
                // layout, so row styling comes only from the TextView defaults.
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The row text is the step's date, a space, then the text of the resource that
                // statusText returns; for example, a step with date D whose type maps to resource
                // S shows D followed by getString(S).
                TrackingHistoryResponse step = steps.get(position);
                ((TextView) holder.itemView).setText(step.getDate() + " " + getString(statusText(step.getType())));
            }

            @Override
            public int getItemCount() {
                return steps.size();
            }
        });
        // The last tracking entry is taken as the current status for the title; with no steps the
        // title keeps whatever text it already had.
        if (!steps.isEmpty()) {
            statusItemTitle.setText(statusText(steps.get(steps.size() - 1).getType()));
        }

        // A missing refund option is sent as an empty string, so the use case always gets a
        // non-null key.
        String refundOption = details.getRefundOption() != null ? details.getRefundOption() : "";
        productLabel.setText(refundOptionString.getValue().execute(refundOption));
        // Only the first exchanged product's image is shown; a null or empty list hides the image
        // view.
        if (details.getExchangeProducts() != null && !details.getExchangeProducts().isEmpty()) {
            productImageView.setVisibility(View.VISIBLE);
            dependency.loadImage(imageOf(details.getExchangeProducts().get(0).getSku()), productImageView, R.drawable.image_placeholder);
        } else {
            productImageView.setVisibility(View.GONE);
        }

        // Clearing first keeps a repeated showDetails call from appending a second copy of the
        // order lines.
        orderDataLayout.removeAllViews();
        // The RMA and order number lines are always added; the authorization code line is added
        // only when the response has one.
        addOrderData(getString(R.string.label_voucher_rma_number, String.valueOf(details.getRmaProcess())));
        addOrderData(getString(R.string.exchange_order_number, details.getOrderNumber()));
        if (details.getAuthorizationPostingCode() != null) {
            addOrderData(getString(R.string.exchange_authorization_code, details.getAuthorizationPostingCode()));
        }

        // The tracking URL comes only from the first returned product; no products, or a null or
        // empty URL, hides the button.
        final String trackingUrl = origins.isEmpty() ? null : origins.get(0).getTrackingURL();
        if (trackingUrl == null || trackingUrl.isEmpty()) {
            trackingButton.setVisibility(View.GONE);
        } else {
            trackingButton.setVisibility(View.VISIBLE);
            trackingButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // trackingUrl is final, so the listener opens the URL captured when these
                    // details were shown.
                    navigation.getValue().goToTracking(ExchangeDetailsActivity.this, trackingUrl);
                }
            });
        }
    }

    /**
     * Maps a tracking type to a string resource id through the status use case, sending null as an
     * empty string; both the step rows and the title use it.
     */
    public int statusText(String type) {
        return statusUseCase.getValue().execute(type != null ? type : "");
    }

    /**
     * Returns null when the SKU or its images are null, otherwise the showcase image URL.
     */
    public static String imageOf(SkuResponse sku) {
        return sku != null && sku.getImages() != null ? sku.getImages().getShowcase() : null;
    }

    public void addOrderData(String text) {
        TextView line = new TextView(this);
        line.setText(text);
        orderDataLayout.addView(line);
    }

    @Override
    public void showError() {
        // Only the details and empty view are switched here; the progress bar is hidden by
        // hideLoading, which the presenter calls just before.
        detailLayout.setVisibility(View.GONE);
        emptyView.configNetworkError();
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // Details and the error view are both hidden so only the progress bar shows until
        // showDetails or showError brings one back.
        progressBar.setVisibility(View.VISIBLE);
        detailLayout.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * The screen-reporting overrides return fixed values, apart from the runtime class's simple
     * name used for location and class. That simple name lets each concrete subclass of this
     * abstract activity report its own name.
     */
    @Override
    public ArrayList<String> screenOtherDimensions() {
        return CollectionsKt.arrayListOf("", "", "", "");
    }

    @Override
    public String pageLocation() {
        return getClass().getSimpleName();
    }

    @Override
    public String pageType() {
        return "minha-conta";
    }

    @Override
    public String screenClass() {
        return getClass().getSimpleName();
    }

    @Override
    public String screenName() {
        return "minha-conta/trocas/detalhe";
    }
}
