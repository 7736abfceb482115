/*
 * Builds the product attribute pickers: one section of parent options (colors, or flavors when
 * there are none) and one section of size options (skus). bindProduct drives the flow: it clears
 * the container, chooses the parent list and title, has the view held by the presenter add a title
 * section and one option per parent, then picks a sku list and adds a size section and one option
 * per sku. The parent section must exist before labels or options are added to it, and the size
 * section before skus. Size clicks store the chosen code in presenter.productCode and forward the
 * sku to the ProductView listener, which must be set before binding.
 */
package talbetra.com.napps.attributes;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import br.com.talbetra.banner.presentation.presenter.ConversionHelper;
import br.com.talbetra.model.config.StoreConfig;
import br.com.talbetra.nslongpress.view.LongPressWrapper;

import app.util.CustomerPreferences;
import app.util.FeatureToggleChecker;

import com.shoestock.R;

import analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import talbetra.com.napps.core.CustomApplication;
import talbetra.com.napps.model.api.RestClient;
import talbetra.com.napps.pdp.domain.ParentDomain;
import talbetra.com.napps.pdp.domain.ProductDomain;
import talbetra.com.napps.pdp.domain.SkuDomain;

import app.di.service.ServiceLocator;

import app.pdp.attributes.AttributeClickListener;
import app.pdp.attributes.AttributeLongPress;
import app.pdp.attributes.AttributeOptionView;
import app.pdp.attributes.AttributeOptionViewImpl;
import app.pdp.attributes.AttributePresenter;
import app.pdp.attributes.AttributeView;
import app.pdp.attributes.AttributesContainer;
import app.pdp.attributes.ProductView;
import app.pdp.attributes.ResultSupplier;
import kotlin.Unit;

public class AttributeSelectorView extends RelativeLayout implements AttributeView {

    public static final int DEFAULT_CODE = 0;

    public AttributesContainer flavorSection;

    public AttributesContainer sizeSection;

    /**
     * The client is injected through ServiceLocator in an instance initializer, which runs before
     * the constructor body, so it is already available when the presenter is created.
     */
    public final Lazy<RestClient> restClient;

    public ProductView listener;

    public ProductDomain product;

    public LinearLayout attributesContainer;

    public AttributePresenter presenter;

    {
        restClient = ServiceLocator.inject(RestClient.class);
    }

    public void setListener(ProductView listener) {
        this.listener = listener;
    }

    public AttributeSelectorView(Context context, AttributeSet attrs) {

        super(context, attrs);

        // The layout is inflated without attaching and then added explicitly, after its inner
        // container is looked up.
        View view = LayoutInflater.from(context).inflate(R.layout.view_attribute_selector, this, false);

        attributesContainer = (LinearLayout) view.findViewById(R.id.attributes_container);

        addView(view);

        presenter = new AttributePresenter(restClient.getValue(), this);
    }

    @Override
    public StoreConfig getStoreConfig() {
        return null;
    }

    @Override
    public void showAttrTitle(int titleRes) {
        // Each call creates a new section and replaces the flavorSection reference; earlier
        // sections stay in the container until bindProduct clears it.
        flavorSection = new AttributesContainer(getContext());
        flavorSection.setAttrTitleRes(titleRes);

        if (flavorSection.virtualDressingButton != null) {
            flavorSection.virtualDressingButton.setVisibility(GONE);
        }
        if (flavorSection.tableSizeButton != null) {
            flavorSection.tableSizeButton.setVisibility(GONE);
        }

        attributesContainer.addView(flavorSection);
    }

    @Override
    public void setAttrLabel(SpannableString value) {
        flavorSection.setAttrTitle(value);
    }

    @Override
    public void setFlavorQuantity(int quantity) {
        flavorSection.setFlavorQuantityLabel(quantity);
    }

    @Override
    public void showParentDomain(ParentDomain parentDomain, boolean available, boolean isParentColor) {

        AttributeOptionView optionView;

        // bindProduct passes its flavor flag here, so a true value renders the parent as a text
        // option with its flavor label, and false renders a thumbnail image.
        if (isParentColor) {

            optionView = AttributeOptionViewImpl.build(flavorSection.getContext());
            optionView.productImage.setVisibility(GONE);
            optionView.sizeText.setVisibility(VISIBLE);
            optionView.sizeText.setText(parentDomain.getFlavor().getLabel());

            if (!parentDomain.getAvailable()) {
                optionView.sizeAvailable = false;
                optionView.sizeText.setStyle(optionView.getContext().getString(R.string.style_size_attributes_pdp_unavailable));
            }

            // From bindProduct, this flag is true when the parent has skus, so every parent with
            // skus is shown selected.
            optionView.setSelectedSize(available);

            flavorSection.attributeContainer.addView(optionView);
        } else {

            optionView = AttributeOptionViewImpl.build(flavorSection.getContext());
            optionView.productImage.setVisibility(VISIBLE);
            optionView.sizeText.setVisibility(GONE);

            // The image and long-press preview are set up only when at least one detail image
            // exists; they use the first thumbnail and the first detail image, with the URLs built
            // from the static_url resource.
            if (parentDomain.getImages().getDetails().size() > 0) {

                String uri = CustomerPreferences.buildUrl(optionView.getContext().getString(R.string.static_url), parentDomain.getImages().getThumbs().get(0));

                String imageDetails = CustomerPreferences.buildUrl(optionView.getContext().getString(R.string.static_url), parentDomain.getImages().getDetails().get(0));

                optionView.imageHelper.loadImage(parentDomain.getImages().getThumbs().get(0), optionView.productImage, 0);

                // The long-press preview is attached only when the store config reports toggle 24
                // as enabled.
                if (FeatureToggleChecker.isToggleEnabled(CustomApplication.getInstance().getStoreConfig(), 24)) {
                    LongPressWrapper.setup(new AttributeLongPress(optionView, uri, imageDetails));
                }
            }

            if (!parentDomain.getAvailable()) {
                // Unavailable parents stay clickable but are dimmed to 30% opacity.
                optionView.productImage.setAlpha(0.3f);
            }

            optionView.setSelectedColor(available);

            flavorSection.attributeContainer.addView(optionView);

            flavorSection.lineBelow.setVisibility(VISIBLE);
        }

        optionView.setOnClickListener(new AttributeClickListener(this, parentDomain, isParentColor));
    }

    @Override
    public void showSku(final SkuDomain skuDomain, boolean isSelected) {

        // The option goes into sizeSection, which showMessage must have created earlier in the
        // same bind.
        final AttributeOptionView optionView = AttributeOptionViewImpl.build(sizeSection.getContext());

        optionView.productImage.setVisibility(GONE);
        optionView.sizeText.setVisibility(VISIBLE);
        optionView.sizeText.setText(skuDomain.getAttribute().getLabel());
        // The content description marks the option as available or unavailable.
        optionView.setContentDescription("attributeAvailable");
        if (!skuDomain.getAvailable()) {
            optionView.sizeAvailable = false;
            optionView.sizeText.setStyle(optionView.getContext().getString(R.string.style_size_attributes_pdp_unavailable));
            optionView.setContentDescription("attributeUnavailable");

        }
        optionView.setSelectedSize(isSelected);
        sizeSection.attributeContainer.addView(optionView);

        // A sku that arrives already selected is reported to the listener right away, so the
        // product view reflects it without a click.
        if (isSelected) {
            listener.showSku(skuDomain);
        }

        optionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deselect the previously selected size, if any
                for (int i = 0; i < sizeSection.attributeContainer.getChildCount(); i++) {
                    if (sizeSection.attributeContainer.getChildAt(i).isSelected()) {
                        ((AttributeOptionView) sizeSection.attributeContainer.getChildAt(i)).setSelectedSize(false);
                        // The loop stops at the first selected child, so only one previous
                        // selection is cleared.
                        break;
                    }
                }

                optionView.setSelectedSize(true);
                // Storing the code lets a later bindProduct mark this sku as selected again,
                // through the comparison in its sku loop.
                presenter.productCode = skuDomain.getAttribute().getCode();
                listener.showSku(skuDomain);

                // This needs product, which bindProduct sets before any option exists.
                AnalyticsTracker.trackEvent(getContext(), "selecione_tamanho", product.getProductType().getName());
            }
        });
    }

    @Override
    public void showProduct(ProductDomain productDomain) {
        listener.showProduct(productDomain);
    }

    public void bindProduct(ProductDomain productDomain) {

        // Rebinding removes both sections from the previous product before new ones are built.
        attributesContainer.removeAllViews();

        product = productDomain;

        Iterable<ParentDomain> parents = productDomain.getParents();
        if (parents == null) {
            return;
        }

        // Color parents are preferred; flavor parents are used when there are no colors
        List<ParentDomain> options = new ArrayList<>();
        for (ParentDomain parent : parents) {
            // Null entries are skipped in both passes.
            if ((parent != null ? parent.getColor() : null) != null) {
                options.add(parent);
            }
        }
        // For example, parents [red, blue] give two options under the color title; parents that
        // have only flavors give the flavor title; if neither kind is found, the options stay
        // empty and the color title is still shown.
        int titleRes = R.string.title_attribute_color;
        if (options.isEmpty()) {
            options = new ArrayList<>();
            for (ParentDomain parent : parents) {
                if ((parent != null ? parent.getFlavor() : null) != null) {
                    options.add(parent);
                }
            }
            if (!options.isEmpty()) {
                titleRes = R.string.title_attribute_flavor;
            }
        }

        AttributeView attributeView = (AttributeView) presenter.mView;
        attributeView.showAttrTitle(titleRes);

        // Only the first option is checked, and its flavor code must be non-empty; this flag also
        // picks text options over images in showParentDomain.
        boolean isFlavor = !options.isEmpty() && options.get(0).getFlavor() != null
                && !options.get(0).getFlavor().getCode().equals("");
        if (isFlavor) {
            attributeView.setFlavorQuantity(options.size());
        }

        // The list is overwritten on each pass, so it ends up holding the skus of the last option
        // that has any. For options A (no skus), B (2), C (3), it holds C's three skus.
        List<SkuDomain> selectedSkus = null;
        for (ParentDomain parent : options) {
            boolean hasSkus;
            if (!parent.getSkus().isEmpty()) {
                selectedSkus = parent.getSkus();
                hasSkus = true;
            } else {
                hasSkus = false;
            }
            attributeView.showParentDomain(parent, hasSkus, isFlavor);
            // The label reads as the title, a space and the flavor label, with gray applied from
            // the end of the title to the end of the string. Flag 33 is
            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. When several flavors have skus, the last one's
            // label remains.
            if (hasSkus && isFlavor) {
                String title = attributeView.getContext().getString(R.string.title_attribute_flavor_value);
                String label = ConversionHelper.concatStrings(title, " ")
                        .append(parent.getFlavor().getLabel()).toString();
                SpannableString spannableLabel = new SpannableString(label);
                Context context = attributeView.getContext();
                int color = context.getColor(R.color.gray60Color);
                spannableLabel.setSpan(new ForegroundColorSpan(color), title.length(), label.length(), 33);
                attributeView.setAttrLabel(spannableLabel);
            }
        }

        // Without a selected parent, fall back to the first parent that has skus
        List<SkuDomain> skus;
        // The fallback searches all parents, not only the chosen options, and takes the first one
        // with a non-null, non-empty sku list.
        if (selectedSkus == null) {
            ParentDomain parentWithSkus = null;
            for (ParentDomain parent : parents) {
                if (parent != null && parent.getSkus() != null && !parent.getSkus().isEmpty()) {
                    parentWithSkus = parent;
                    break;
                }
            }
            skus = parentWithSkus != null ? parentWithSkus.getSkus() : null;
        } else {
            skus = selectedSkus;
        }

        if (skus != null && !skus.isEmpty()) {
            // The first sku's attribute type becomes the size section title, and showMessage
            // creates that section before any showSku call.
            int type = skus.get(0).getAttribute().getType();
            attributeView.showMessage(type);
            for (SkuDomain sku : skus) {
                if (!sku.getSku().isEmpty() && sku.getAttribute().getSize().getCode() != "") {
                    String productCode = presenter.productCode;
                    // A sku is selected when its attribute code matches presenter.productCode;
                    // after a click stored code X, rebinding marks the sku with code X.
                    attributeView.showSku(sku,
                            productCode != null && sku.getAttribute().getCode() != ""
                            && productCode.equals(sku.getAttribute().getCode()));
                    continue;
                }
                // The first sku that fails the check ends the whole bind, so the skus after it are
                // not shown.
                return;
            }
        }
    }

    @Override
    public void showLoading() {
        // Any exception from the listener, including a null listener, is swallowed so loading
        // calls never propagate.
        try {
            listener.showLoading();
        } catch (Exception e) {
        }
    }

    @Override
    public void hideLoading() {
        try {
            listener.hideLoading();
        } catch (Exception e) {
        }
    }

    @Override
    public void showNetworkError(int statusCode) {
        listener.showNetworkError(statusCode);
    }

    @Override
    public void showMessage(int messageRes) {

        // Each call replaces the sizeSection reference with a fresh section; showSku adds options
        // to whichever section was created last.
        sizeSection = new AttributesContainer(getContext());
        sizeSection.setAttrTitleRes(messageRes);

        // This needs product to be set, so showMessage is only reached through bindProduct.
        String productCode = product.getProduct();
        String productTypeName = product.getProductType().getName();
        if (sizeSection.flag75Enabled || sizeSection.flag79Enabled) {
            // The section is captured in a local so the asynchronous callback acts on this section
            // even if a later call replaces sizeSection.
            AttributesContainer section = sizeSection;
            section.dressingRoomManager.getValue().checkIfProductHaveVirtualDressingRoom(productCode,
                    () -> {
                        new ResultSupplier(section, productTypeName, 0).invoke();
                        // The callback is a Kotlin function returning Unit, so it must return
                        // Unit.INSTANCE.
                        return Unit.INSTANCE;
                    });
        }

        attributesContainer.addView(sizeSection);
    }
}
