/*
 * Renders who ships and who sells a product as two highlighted text lines plus quality and
 * logistic stamps, and sets the view's click handling. The constructor inflates seller_module into
 * itself and builds a SellerPresenter around this view with three use cases resolved through
 * ServiceLocator. bindSeller picks one of three displays from the seller's id and delivery flag,
 * asks the presenter to load the seller, and for sellers other than "0" attaches a click listener
 * carrying the sold and sent texts. showNetsgoDelivery is a separate path that shows the logistic
 * stamp and wires it to a ClickActionListener.
 */
package talbetra.com.napps.seller;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import app.seller.SellerPresenter;
import app.seller.SellerDialogClickListener;
import app.seller.SellerViewContract;
import app.pdp.listeners.ClickActionListener;
import app.dependency.AppDependency;
import app.di.service.ServiceLocator;

import br.com.talbetra.core.rx.SchedulerStrategies;
import br.com.talbetra.model.config.StoreConfig;
import br.com.talbetra.sellerpage.usecase.ClearSellerMemoryDataSourceUseCase;
import br.com.talbetra.sellerpage.usecase.IsCanStampQualityUseCase;
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleRelativeLayout;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

import com.shoestock.R;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import talbetra.com.napps.core.CustomApplication;
import talbetra.com.napps.pdp.domain.SellerDomain;

/**
 * Compound view showing the "sent by" and "sold by" lines plus the quality and logistic stamps.
 * SellerPresenter drives it through the SellerViewContract methods.
 */
public class SellerView extends NStyleRelativeLayout implements SellerViewContract {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Each Lazy resolves its dependency from ServiceLocator on first getValue; the constructor
     * forces the first three so the presenter gets real instances.
     */
    public final Lazy<SchedulerStrategies> schedulerStrategiesLazy = ServiceLocator.inject(SchedulerStrategies.class);
    public final Lazy<IsCanStampQualityUseCase> canStampQualityLazy = ServiceLocator.inject(IsCanStampQualityUseCase.class);
    public final Lazy<ClearSellerMemoryDataSourceUseCase> clearMemoryDataSourceLazy = ServiceLocator.inject(ClearSellerMemoryDataSourceUseCase.class);
    public final Lazy<AppDependency> pdDependency = ServiceLocator.inject(AppDependency.class);

    /**
     * These five views are looked up in the inflated seller_module by the constructor and never
     * reassigned.
     */
    public final NStyleImageView qualifiedStamp;
    public final NStyleImageView logisticStamp;
    public final NStyleTextView sendByText;
    public final NStyleTextView soldByText;
    public final ImageView logisticStampInfo;
    public SellerListener listener;

    public SellerPresenter presenter;

    public interface SellerListener {
    }

    //Create by XML
    public SellerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Inflating with a null root means the XML root's layout attributes are not applied;
        // addView then makes the inflated tree a child of this layout.
        View view = inflate(getContext(), R.layout.seller_module, null);
        sendByText = view.findViewById(R.id.seller_send_by);
        soldByText = view.findViewById(R.id.seller_sold_by);
        qualifiedStamp = view.findViewById(R.id.seller_qualified_stamp);
        logisticStamp = view.findViewById(R.id.seller_logistic_stamp);
        logisticStampInfo = view.findViewById(R.id.seller_logistic_stamp_info);
        addView(view);

        // Built after the views are found, since the presenter is given this view and may call its
        // contract methods.
        presenter = new SellerPresenter(this, schedulerStrategiesLazy.getValue(),
                canStampQualityLazy.getValue(), clearMemoryDataSourceLazy.getValue());
    }

    @Override
    public void showProgress() {
        // Removes any click listener set by trackEvent, so the own-store case in bindSeller has no
        // click action.
        setOnClickListener(null);
    }

    @Override
    public void showQualifiedStamp() {
        qualifiedStamp.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideQualifiedStamp() {
        // INVISIBLE keeps the stamp's space in the layout, unlike the GONE used by the display
        // methods below.
        qualifiedStamp.setVisibility(View.INVISIBLE);
    }

    /**
     * An empty or "0" seller id has no quality stamp to check.
     */
    @Override
    public void showInvalidSeller() {
        hideQualifiedStamp();
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showError(@NonNull String sellerName) {
        // Shows both lines: the app label highlighted in black inside the delivery line and the
        // seller name in action color inside the sold line; all three stamp views are GONE. Each
        // formatted string must contain the word it highlights, or buildHighlightedText throws.
        String app = this.getContext().getString(R.string.app_label);
        String send = this.getContext().getString(R.string.seller_message_delivery_talbetra, app);
        String soldMsg = this.getContext().getString(R.string.sold_message_marketplace, sellerName);

        sendByText.setText(buildHighlightedText(send, app,
                this.getContext().getColor(R.color.blackColor)));

        soldByText.setText(buildHighlightedText(soldMsg, sellerName,
                this.getContext().getColor(R.color.actionColor)));

        sendByText.setVisibility(View.VISIBLE);
        soldByText.setVisibility(View.VISIBLE);
        qualifiedStamp.setVisibility(View.GONE);
        logisticStamp.setVisibility(View.GONE);
        logisticStampInfo.setVisibility(View.GONE);

    }

    @Override
    public void showMessage(@NonNull String sellerName) {
        // Only the sold line stays, with the seller name highlighted; the delivery line and all
        // stamps are GONE.
        String soldMsg = this.getContext().getString(R.string.sold_sent_seller_title, sellerName);
        soldByText.setText(buildHighlightedText(soldMsg, sellerName,
                this.getContext().getColor(R.color.actionColor)));

        soldByText.setVisibility(View.VISIBLE);
        sendByText.setVisibility(View.GONE);
        qualifiedStamp.setVisibility(View.GONE);
        logisticStamp.setVisibility(View.GONE);
        logisticStampInfo.setVisibility(View.GONE);
    }

    @Override
    public void finishScreen() {
        // The app label fills the sold-and-sent title, which is shown in the delivery line; the
        // quality stamp is INVISIBLE rather than GONE, so its space is kept.
        String app = this.getContext().getString(R.string.app_label);
        String sold = this.getContext().getString(R.string.sold_sent_seller_title, app);

        sendByText.setText(buildHighlightedText(sold, app,
                this.getContext().getColor(R.color.blackColor)));

        sendByText.setVisibility(View.VISIBLE);
        soldByText.setVisibility(View.GONE);
        qualifiedStamp.setVisibility(View.INVISIBLE);
        logisticStamp.setVisibility(View.GONE);
        logisticStampInfo.setVisibility(View.GONE);
    }

    @Override
    public void goBack() {

    }


    public void bindSeller(SellerDomain seller) {
        // A null seller or seller name skips all binding; only setStyle below still runs.
        if (seller != null && seller.getName() != null) {
            String app = presenter.view.getContext().getString(R.string.app_label);
            // Calling equals on the literal makes a null id count as another seller rather than
            // throwing.
            boolean isOwnSeller = "0".equals(seller.getId());
            int quantity;
            // Three cases: id "0" shows the app as seller; a set delivery flag shows both lines
            // with quantity 2; otherwise only the sold line with quantity 1. Example: id "42" with
            // the flag false calls showMessage and later asks for the plural form for 1.
            if (isOwnSeller) {
                presenter.view.finishScreen();
                quantity = 1;
            } else if (seller.getNesthoesDelivery()) {
                presenter.view.showError(seller.getName());
                presenter.loadSeller(seller.getId());
                quantity = 2;
            } else {
                presenter.view.showMessage(seller.getName());
                presenter.loadSeller(seller.getId());
                quantity = 1;
            }
            // For sellers other than "0" the view gets a click listener with the seller title and
            // a plural sent message; for "0" showProgress removes any listener instead.
            if (!isOwnSeller) {
                presenter.view.goBack();
                String soldTitle = presenter.view.getContext().getString(R.string.sold_sent_seller_title, seller.getName());
                String sentMessage = presenter.view.getContext().getResources()
                        .getQuantityString(R.plurals.sent_seller_message_marketplace, quantity, app);
                presenter.view.trackEvent(soldTitle, sentMessage);
                presenter.loadSeller(seller.getId());
            } else {
                presenter.view.showProgress();
            }
        }
        // Runs on every call, including one with a null seller.
        setStyle(getContext().getString(R.string.style_seller));
    }

    /**
     * Colors and bolds the first occurrence of highlightWord only. color is a resolved
     * color int, not a resource id. highlightWord must occur in fullMessage, because otherwise
     * start is -1 and setSpan throws. Example: "Sold by Acme" with "Acme" spans 8 to 12.
     */
    @NonNull
    public final SpannableStringBuilder buildHighlightedText(@NonNull String fullMessage,
                                                             @NonNull String highlightWord,
                                                             int color) {
        SpannableStringBuilder sb = new SpannableStringBuilder(fullMessage);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        int start = fullMessage.indexOf(highlightWord);
        // end is start plus the word's length, so the span covers exactly the matched word and,
        // being EXCLUSIVE_EXCLUSIVE, does not grow when text is inserted at either edge.
        int end = fullMessage.indexOf(highlightWord) + highlightWord.length();
        sb.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // DEFAULT_BOLD's style is the bold style constant, so the same range is also bolded.
        StyleSpan boldStyleSpan = new StyleSpan(Typeface.DEFAULT_BOLD.getStyle());

        sb.setSpan(boldStyleSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return sb;
    }

    public NStyleImageView getLogisticStamp() {
        return logisticStamp;
    }

    public StoreConfig getStoreConfig() {
        // Read from the application singleton on each call, not cached.
        return CustomApplication.getInstance().getStoreConfig();
    }

    @Override
    public void trackEvent(String sold, String sent) {
        // The listener is set on the whole view and carries both texts; it replaces any earlier
        // listener.
        setOnClickListener(new SellerDialogClickListener(this, sold, sent));
    }

    public void showNetsgoDelivery(@NonNull String sellerName, LifecycleOwner lifecycleOwner, Function1<Unit, String> getPdId) {
        String send = this.getContext().getString(R.string.seller_message_delivery_netsgo);
        String sold = this.getContext().getString(R.string.sold_message_marketplace, sellerName);

        // Unlike the other displays, the delivery line here has no highlight.
        sendByText.setText(send);

        soldByText.setText(buildHighlightedText(sold, sellerName,
                this.getContext().getColor(R.color.actionColor)));

        sendByText.setVisibility(View.VISIBLE);
        soldByText.setVisibility(View.VISIBLE);
        qualifiedStamp.setVisibility(View.GONE);
        // In this class, only this path makes the logistic stamp and its info icon visible.
        logisticStamp.setVisibility(View.VISIBLE);
        logisticStampInfo.setVisibility(View.VISIBLE);

        // One listener instance is shared by the stamp, its info icon and the delivery line, so a
        // tap on any of them runs the same action; getPdId and the lifecycle owner are passed
        // through to it.
        ClickActionListener clickActionListener = new ClickActionListener(this, getPdId, lifecycleOwner, 1);
        logisticStamp.setOnClickListener(clickActionListener);
        sendByText.setOnClickListener(clickActionListener);
        logisticStampInfo.setOnClickListener(clickActionListener);
    }
}
