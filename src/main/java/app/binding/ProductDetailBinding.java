/*
 * Maps the product detail screen's layout onto typed, final fields so callers reach each module
 * without repeated lookups. The one-argument inflate delegates to the three-argument form with no
 * parent, which inflates activity_product_detail, optionally adds it to the parent, and always
 * finishes through bind. bind walks a fixed list of fifty-eight ids and throws at the first
 * missing one. Otherwise it casts the root to RelativeLayout and passes every found view to the
 * constructor in one long positional call. Because the fields are never reassigned, a binding
 * stays tied to the view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.shoestock.R;

import br.com.talbetra.banner.presentation.ui.BannerView;
import br.com.talbetra.postalcode.PostalCodeModule;
import br.com.talbetra.questionsanswers.QuestionsAnswersModuleView;
import br.com.talbetra.reviews.RatingSummaryView;
import br.com.talbetra.skucoupon.SkuCouponCheckView;
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleLinearLayout;
import br.com.talbetra.ui.custom.customview.NStyleRatingBar;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.uicomponents.onsite.OnSiteButtonView;
import br.com.talbetra.uicomponents.untouchabletablayout.UntouchableTabLayout;

import talbetra.com.napps.addtocart.buybutton.BuyButtonModule;
import talbetra.com.napps.attributes.AttributeSelectedItemView_;
import talbetra.com.napps.buybox.BuyBoxModule;
import talbetra.com.napps.buybox.promotion.BuyBoxPromotionModule;
import talbetra.com.napps.customviews.StampsView;
import talbetra.com.napps.lornerel.carousel.LorneRelCarousel;
import talbetra.com.napps.pdp.CharacteristicsContainer;
import talbetra.com.napps.pdp.telneto.TelneToModule;
import talbetra.com.napps.pdp.telneto.ReviewsWithPhotosPdpModule;
import talbetra.com.napps.pdp.torderel.TordeRelModule;
import talbetra.com.napps.pdp.dordetro.presentation.view.ProductDordeTroModule;
import talbetra.com.napps.pdp.chronometer.module.BuyBoxTimer_;
import talbetra.com.napps.pdp.guarantee.GuaranteeModule_;
import talbetra.com.napps.pdp.installments.InstallmentsModule;
import talbetra.com.napps.pdp.personalization.PersonalizationViewModule_;
import talbetra.com.napps.pdp.price.PriceModule;
import talbetra.com.napps.pdp.lanlero.LanleRoModule;
import talbetra.com.napps.pdp.reviewcomments.ReviewCommentsModule;
import talbetra.com.napps.pdp.sizechart.module.SizeChartModule_;
import talbetra.com.napps.pdp.stock.InStockView_;
import talbetra.com.napps.seller.SellerView;
import talbetra.com.napps.shipping.ShippingCostSimpleModule_;
import talbetra.com.napps.simulateInstallment.preview.PreviewInstallmentModule_;
import talbetra.com.napps.view.EmptyView;

/**
 * Holds direct references to the views of the product detail layout (activity_product_detail).
 * Every field is final and set once in the constructor; inflate and bind look the views up by id.
 */
public final class ProductDetailBinding implements ViewBinding {
    /**
     * bind casts whatever view it receives to RelativeLayout before it reaches this field, so a
     * root of any other type fails inside bind rather than later.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Comes from telne_to_module, the first lookup bind performs. A layout without it reports this
     * id before any other.
     */
    @NonNull
    public final TelneToModule telneToModule;

    @NonNull
    public final BuyBoxTimer_ buyBoxTimer;

    @NonNull
    public final BuyBoxPromotionModule buyBoxPromotionModule;

    @NonNull
    public final TordeRelModule tordeRelModule;

    @NonNull
    public final ProductDordeTroModule productDordeTroModule;

    @NonNull
    public final BuyBoxModule buyBoxModule;

    @NonNull
    public final CharacteristicsContainer characteristicsContainer;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Comes from constraint_layout and is distinct from secondConstraintLayout, which bind fills
     * from review_comments_constraint_layout. Both are ConstraintLayout, so swapping their
     * constructor arguments would compile and silently exchange them.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * Comes from relative_layout, a descendant that is distinct from rootView even though both are
     * RelativeLayout. The constructor takes rootView first and this view as its eleventh argument.
     */
    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final GuaranteeModule_ guaranteeModule;

    /**
     * Filled from buy_box_image_view. It is one of three ImageView fields: secondImageView comes
     * from second_buy_box_image_view and thirdImageView from buy_box_chronometer_image_view. The
     * compiler cannot catch a mix-up among them.
     */
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LorneRelCarousel lorneRelCarousel;

    /**
     * Comes from buy_button_module, which is looked up just before second_buy_button_module. Both
     * are BuyButtonModule, so only argument position separates this field from
     * secondBuyButtonModule.
     */
    @NonNull
    public final BuyButtonModule buyButtonModule;

    @NonNull
    public final BuyButtonModule secondBuyButtonModule;

    /**
     * Comes from frame_layout. secondFrameLayout is a different FrameLayout, taken from
     * sku_coupon_card_frame_layout.
     */
    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Comes from in_stock_view, whereas BuyBoxBinding.bind looks up its InStockView_ under
     * in_stock_view_summary instead.
     */
    @NonNull
    public final InStockView_ inStockView;

    @NonNull
    public final InstallmentsModule installmentsModule;

    @NonNull
    public final PriceModule priceModule;

    @NonNull
    public final ImageView secondImageView;

    @NonNull
    public final LanleRoModule lanleRoModule;

    @NonNull
    public final PreviewInstallmentModule_ previewInstallmentModule;

    @NonNull
    public final ShippingCostSimpleModule_ shippingCostSimpleModule;

    @NonNull
    public final PersonalizationViewModule_ personalizationViewModule;

    /**
     * Filled from buy_bux_image_button, which is the only AppCompatImageButton in this binding.
     */
    @NonNull
    public final AppCompatImageButton imageButton;

    @NonNull
    public final PostalCodeModule postalCodeModule;

    @NonNull
    public final AttributeSelectedItemView_ attributeSelectedItemView;

    /**
     * Comes from banner_loja_virtual_view, passed to the constructor as bannerLojaVirtualView.
     */
    @NonNull
    public final BannerView bannerView;

    /**
     * Comes from primary_tab_seller_container. The field name does not carry the id, so search
     * bind for primaryTabSellerContainer to trace it.
     */
    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final FrameLayout secondFrameLayout;

    /**
     * Comes from sku_coupon_card_message_text_view. Of the five NStyleTextView fields, this one
     * maps to that id and secondTextView maps to rating_text_view. thirdTextView through
     * fifthTextView map to the ipi title, ipi message and warranty message views.
     */
    @NonNull
    public final NStyleTextView textView;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final UntouchableTabLayout tabLayout;

    /**
     * Comes from seller_view, whereas BuyBoxBinding finds its SellerView under the id seller.
     */
    @NonNull
    public final SellerView sellerView;

    /**
     * Comes from view_pager_product_detail, the only ViewPager2 this binding holds.
     */
    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final QuestionsAnswersModuleView questionsAnswersModuleView;

    /**
     * Comes from rating_text_view, which is looked up just before rating_bar and
     * rating_summary_view.
     */
    @NonNull
    public final NStyleTextView secondTextView;

    @NonNull
    public final NStyleRatingBar ratingBar;

    @NonNull
    public final RatingSummaryView ratingSummaryView;

    /**
     * Comes from pdp_payment_linear_layout. Its type is NStyleLinearLayout, so the compiler keeps
     * it from being confused with linearLayout in the constructor call.
     */
    @NonNull
    public final NStyleLinearLayout styledLinearLayout;

    @NonNull
    public final ReviewCommentsModule reviewCommentsModule;

    /**
     * Comes from review_comments_constraint_layout, the third of the four review comment lookups
     * that follow review_comments_module.
     */
    @NonNull
    public final ConstraintLayout secondConstraintLayout;

    @NonNull
    public final ReviewsWithPhotosPdpModule reviewsWithPhotosPdpModule;

    @NonNull
    public final SizeChartModule_ sizeChartModule;

    @NonNull
    public final SkuCouponCheckView skuCouponCheckView;

    /**
     * Comes from product_other_information_stamp_view, passed as productOtherInformationStampView.
     */
    @NonNull
    public final StampsView stampsView;

    /**
     * Comes from product_other_information_ipi_title_text_view. fourthTextView and fifthTextView
     * follow from the ipi message and warranty message ids, in that same order in both bind and
     * the constructor.
     */
    @NonNull
    public final NStyleTextView thirdTextView;

    @NonNull
    public final NStyleTextView fourthTextView;

    @NonNull
    public final NStyleTextView fifthTextView;

    /**
     * Comes from buy_box_chronometer_image_view, the second-to-last lookup in bind.
     */
    @NonNull
    public final ImageView thirdImageView;

    /**
     * Comes from on_site_header_button_view, the last id bind checks. If only this view is
     * missing, every other lookup has already succeeded before the throw.
     */
    @NonNull
    public final OnSiteButtonView onSiteButtonView;

    /**
     * Takes the root plus one view per id, in bind's lookup order. Many arguments share a type:
     * three ImageView, two BuyButtonModule, two FrameLayout, two ConstraintLayout, four
     * RelativeLayout counting the root, two plain View and seven NStyleTextView. The compiler
     * therefore checks only counts and types, and a call must list the views in exactly this
     * order.
     */
    public ProductDetailBinding(@NonNull RelativeLayout rootView, @NonNull TelneToModule telneToModule,
            @NonNull BuyBoxTimer_ buyBoxTimer, @NonNull BuyBoxPromotionModule buyBoxPromotionModule,
            @NonNull TordeRelModule tordeRelModule, @NonNull ProductDordeTroModule productDordeTroModule,
            @NonNull BuyBoxModule buyBoxModule, @NonNull CharacteristicsContainer characteristicsContainer,
            @NonNull ScrollView scrollView, @NonNull ConstraintLayout constraintLayout,
            @NonNull RelativeLayout relativeLayout, @NonNull NStyleImageView backArrowImageView,
            @NonNull NStyleTextView titleTextView, @NonNull GuaranteeModule_ guaranteeModule,
            @NonNull ImageView buyBoxImageView, @NonNull LorneRelCarousel lorneRelCarousel,
            @NonNull BuyButtonModule buyButtonModule, @NonNull BuyButtonModule secondBuyButtonModule,
            @NonNull FrameLayout frameLayout, @NonNull InStockView_ inStockView,
            @NonNull InstallmentsModule installmentsModule, @NonNull View center,
            @NonNull PriceModule priceModule, @NonNull ImageView secondBuyBoxImageView,
            @NonNull LanleRoModule lanleRoModule,
            @NonNull PreviewInstallmentModule_ previewInstallmentModule,
            @NonNull ShippingCostSimpleModule_ shippingCostSimpleModule,
            @NonNull PersonalizationViewModule_ personalizationViewModule,
            @NonNull AppCompatImageButton buyBuxImageButton, @NonNull PostalCodeModule postalCodeModule,
            @NonNull AttributeSelectedItemView_ attributeSelectedItemView,
            @NonNull BannerView bannerLojaVirtualView, @NonNull RelativeLayout contentListTabProductDetail,
            @NonNull LinearLayout primaryTabSellerContainer,
            @NonNull FrameLayout skuCouponCardFrameLayout,
            @NonNull NStyleTextView skuCouponCardMessageTextView, @NonNull EmptyView emptyView,
            @NonNull UntouchableTabLayout tabLayout, @NonNull RelativeLayout timelineContainer,
            @NonNull SellerView sellerView, @NonNull ViewPager2 viewPagerProductDetail,
            @NonNull QuestionsAnswersModuleView questionsAnswersModuleView,
            @NonNull NStyleTextView ratingTextView, @NonNull NStyleRatingBar ratingBar,
            @NonNull RatingSummaryView ratingSummaryView,
            @NonNull NStyleLinearLayout pdpPaymentLinearLayout,
            @NonNull ReviewCommentsModule reviewCommentsModule, @NonNull View reviewCommentsHeaderView,
            @NonNull ConstraintLayout reviewCommentsConstraintLayout,
            @NonNull NStyleTextView reviewCommentsTitleTextView,
            @NonNull ReviewsWithPhotosPdpModule reviewsWithPhotosPdpModule,
            @NonNull SizeChartModule_ sizeChartModule,
            @NonNull SkuCouponCheckView skuCouponCheckView,
            @NonNull StampsView productOtherInformationStampView,
            @NonNull NStyleTextView productOtherInformationIpiTitleTextView,
            @NonNull NStyleTextView productOtherInformationIpiMessageTextView,
            @NonNull NStyleTextView productOtherInformationWarrantyMessageTextView,
            @NonNull ImageView buyBoxChronometerImageView,
            @NonNull OnSiteButtonView onSiteHeaderButtonView) {
        // Only assignment happens here and no argument is checked. Non-nullness rests on bind,
        // whose every lookup result has been tested against null before it calls this.
        this.rootView = rootView;
        this.telneToModule = telneToModule;
        this.buyBoxTimer = buyBoxTimer;
        this.buyBoxPromotionModule = buyBoxPromotionModule;
        this.tordeRelModule = tordeRelModule;
        this.productDordeTroModule = productDordeTroModule;
        this.buyBoxModule = buyBoxModule;
        this.characteristicsContainer = characteristicsContainer;
        this.scrollView = scrollView;
        this.constraintLayout = constraintLayout;
        this.relativeLayout = relativeLayout;
        this.guaranteeModule = guaranteeModule;
        // buyBoxImageView lands in imageView. Field names here do not always follow argument
        // names, so match by this assignment list when tracing a view.
        this.imageView = buyBoxImageView;
        this.lorneRelCarousel = lorneRelCarousel;
        this.buyButtonModule = buyButtonModule;
        this.secondBuyButtonModule = secondBuyButtonModule;
        this.frameLayout = frameLayout;
        this.inStockView = inStockView;
        this.installmentsModule = installmentsModule;
        this.priceModule = priceModule;
        this.secondImageView = secondBuyBoxImageView;
        this.lanleRoModule = lanleRoModule;
        this.previewInstallmentModule = previewInstallmentModule;
        this.shippingCostSimpleModule = shippingCostSimpleModule;
        this.personalizationViewModule = personalizationViewModule;
        this.imageButton = buyBuxImageButton;
        this.postalCodeModule = postalCodeModule;
        this.attributeSelectedItemView = attributeSelectedItemView;
        this.bannerView = bannerLojaVirtualView;
        this.linearLayout = primaryTabSellerContainer;
        this.secondFrameLayout = skuCouponCardFrameLayout;
        this.textView = skuCouponCardMessageTextView;
        this.emptyView = emptyView;
        this.tabLayout = tabLayout;
        this.sellerView = sellerView;
        this.viewPager = viewPagerProductDetail;
        this.questionsAnswersModuleView = questionsAnswersModuleView;
        this.secondTextView = ratingTextView;
        this.ratingBar = ratingBar;
        this.ratingSummaryView = ratingSummaryView;
        this.styledLinearLayout = pdpPaymentLinearLayout;
        this.reviewCommentsModule = reviewCommentsModule;
        this.secondConstraintLayout = reviewCommentsConstraintLayout;
        this.reviewsWithPhotosPdpModule = reviewsWithPhotosPdpModule;
        this.sizeChartModule = sizeChartModule;
        this.skuCouponCheckView = skuCouponCheckView;
        this.stampsView = productOtherInformationStampView;
        this.thirdTextView = productOtherInformationIpiTitleTextView;
        this.fourthTextView = productOtherInformationIpiMessageTextView;
        this.fifthTextView = productOtherInformationWarrantyMessageTextView;
        this.thirdImageView = buyBoxChronometerImageView;
        this.onSiteButtonView = onSiteHeaderButtonView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflated root gets no layout params from a parent. With
     * attachToParent false nothing is added anywhere, and the caller must attach getRoot itself.
     */
    @NonNull
    public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the call returns the inflated layout root rather than
        // parent. A non-null parent still supplies layout params for that root.
        View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
        // parent must be non-null whenever attachToParent is true. The one-argument inflate avoids
        // this by passing false.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflate ends in bind, so the lookup and missing-id rules are the same for both
        // entry points. If bind throws after attachToParent was true, the root has already been
        // added to parent.
        return bind(root);
    }

    /**
     * Binds an already inflated activity_product_detail root. A missing view is reported by its id
     * name.
     */
    @NonNull
    public static ProductDetailBinding bind(@NonNull View rootView) {
        // Always the id of the lookup in progress. When the block is left by break, it is the id
        // that came back null, which the throw below turns into a name.
        int id;
        // Every failed lookup breaks out of this labeled block, skipping the return and landing on
        // the throw. Checks run in source order, so if both telne_to_module and
        // on_site_header_button_view were absent, only telne_to_module would be reported.
        missingId: {
            id = R.id.telne_to_module;
            // findChildViewById searches the root's descendants and is generic, so the result is
            // cast to the declared type on assignment. A view with the right id but another class
            // throws ClassCastException rather than the missing-view error.
            TelneToModule telneToModule = ViewBindings.findChildViewById(rootView, id);
            if (telneToModule == null) {
                break missingId;
            }

            id = R.id.buy_box_timer;
            BuyBoxTimer_ buyBoxTimer = ViewBindings.findChildViewById(rootView, id);
            if (buyBoxTimer == null) {
                break missingId;
            }

            id = R.id.buy_box_promotion_module;
            BuyBoxPromotionModule buyBoxPromotionModule = ViewBindings.findChildViewById(rootView, id);
            if (buyBoxPromotionModule == null) {
                break missingId;
            }

            id = R.id.torde_rel_module;
            TordeRelModule tordeRelModule = ViewBindings.findChildViewById(rootView, id);
            if (tordeRelModule == null) {
                break missingId;
            }

            id = R.id.product_dorde_tro_module;
            ProductDordeTroModule productDordeTroModule = ViewBindings.findChildViewById(rootView, id);
            if (productDordeTroModule == null) {
                break missingId;
            }

            id = R.id.buy_box_module;
            BuyBoxModule buyBoxModule = ViewBindings.findChildViewById(rootView, id);
            if (buyBoxModule == null) {
                break missingId;
            }

            id = R.id.characteristics_container;
            CharacteristicsContainer characteristicsContainer = ViewBindings.findChildViewById(rootView, id);
            if (characteristicsContainer == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.constraint_layout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.relative_layout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            // Required like every other id, so a layout variant without back_arrow_image_view or
            // the following title_text_view would make bind throw here.
            id = R.id.back_arrow_image_view;
            NStyleImageView backArrowImageView = ViewBindings.findChildViewById(rootView, id);
            if (backArrowImageView == null) {
                break missingId;
            }

            id = R.id.title_text_view;
            NStyleTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.guarantee_module;
            GuaranteeModule_ guaranteeModule = ViewBindings.findChildViewById(rootView, id);
            if (guaranteeModule == null) {
                break missingId;
            }

            id = R.id.buy_box_image_view;
            ImageView buyBoxImageView = ViewBindings.findChildViewById(rootView, id);
            if (buyBoxImageView == null) {
                break missingId;
            }

            id = R.id.lorne_rel_carousel;
            LorneRelCarousel lorneRelCarousel = ViewBindings.findChildViewById(rootView, id);
            if (lorneRelCarousel == null) {
                break missingId;
            }

            id = R.id.buy_button_module;
            BuyButtonModule buyButtonModule = ViewBindings.findChildViewById(rootView, id);
            if (buyButtonModule == null) {
                break missingId;
            }

            // Same BuyButtonModule type as the previous lookup, but a distinct id. A layout that
            // provides only buy_button_module fails here and names second_buy_button_module.
            id = R.id.second_buy_button_module;
            BuyButtonModule secondBuyButtonModule = ViewBindings.findChildViewById(rootView, id);
            if (secondBuyButtonModule == null) {
                break missingId;
            }

            id = R.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.in_stock_view;
            InStockView_ inStockView = ViewBindings.findChildViewById(rootView, id);
            if (inStockView == null) {
                break missingId;
            }

            id = R.id.installments_module;
            InstallmentsModule installmentsModule = ViewBindings.findChildViewById(rootView, id);
            if (installmentsModule == null) {
                break missingId;
            }

            // center is typed as plain View, so any view class with this id satisfies the lookup,
            // and only its absence makes bind fail.
            id = R.id.center;
            View center = ViewBindings.findChildViewById(rootView, id);
            if (center == null) {
                break missingId;
            }

            id = R.id.price_module;
            PriceModule priceModule = ViewBindings.findChildViewById(rootView, id);
            if (priceModule == null) {
                break missingId;
            }

            id = R.id.second_buy_box_image_view;
            ImageView secondBuyBoxImageView = ViewBindings.findChildViewById(rootView, id);
            if (secondBuyBoxImageView == null) {
                break missingId;
            }

            id = R.id.lanle_ro_module;
            LanleRoModule lanleRoModule = ViewBindings.findChildViewById(rootView, id);
            if (lanleRoModule == null) {
                break missingId;
            }

            id = R.id.preview_installment_module;
            PreviewInstallmentModule_ previewInstallmentModule = ViewBindings.findChildViewById(rootView, id);
            if (previewInstallmentModule == null) {
                break missingId;
            }

            id = R.id.shipping_cost_simple_module;
            ShippingCostSimpleModule_ shippingCostSimpleModule = ViewBindings.findChildViewById(rootView, id);
            if (shippingCostSimpleModule == null) {
                break missingId;
            }

            id = R.id.personalization_view_module;
            PersonalizationViewModule_ personalizationViewModule = ViewBindings.findChildViewById(rootView, id);
            if (personalizationViewModule == null) {
                break missingId;
            }

            id = R.id.buy_bux_image_button;
            AppCompatImageButton buyBuxImageButton = ViewBindings.findChildViewById(rootView, id);
            if (buyBuxImageButton == null) {
                break missingId;
            }

            id = R.id.postal_code_module;
            PostalCodeModule postalCodeModule = ViewBindings.findChildViewById(rootView, id);
            if (postalCodeModule == null) {
                break missingId;
            }

            id = R.id.attribute_selected_item_view;
            AttributeSelectedItemView_ attributeSelectedItemView = ViewBindings.findChildViewById(rootView, id);
            if (attributeSelectedItemView == null) {
                break missingId;
            }

            id = R.id.banner_loja_virtual_view;
            BannerView bannerLojaVirtualView = ViewBindings.findChildViewById(rootView, id);
            if (bannerLojaVirtualView == null) {
                break missingId;
            }

            // content_list_tab_product_detail is required here. It is a RelativeLayout like the
            // root and relative_layout, and the constructor tells these apart only by position.
            id = R.id.content_list_tab_product_detail;
            RelativeLayout contentListTabProductDetail = ViewBindings.findChildViewById(rootView, id);
            if (contentListTabProductDetail == null) {
                break missingId;
            }

            id = R.id.primary_tab_seller_container;
            LinearLayout primaryTabSellerContainer = ViewBindings.findChildViewById(rootView, id);
            if (primaryTabSellerContainer == null) {
                break missingId;
            }

            id = R.id.sku_coupon_card_frame_layout;
            FrameLayout skuCouponCardFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (skuCouponCardFrameLayout == null) {
                break missingId;
            }

            id = R.id.sku_coupon_card_message_text_view;
            NStyleTextView skuCouponCardMessageTextView = ViewBindings.findChildViewById(rootView, id);
            if (skuCouponCardMessageTextView == null) {
                break missingId;
            }

            id = R.id.empty_view;
            EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            UntouchableTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // timeline_container is one more required RelativeLayout, so the ordering note on the
            // constructor applies to it as well.
            id = R.id.timeline_container;
            RelativeLayout timelineContainer = ViewBindings.findChildViewById(rootView, id);
            if (timelineContainer == null) {
                break missingId;
            }

            id = R.id.seller_view;
            SellerView sellerView = ViewBindings.findChildViewById(rootView, id);
            if (sellerView == null) {
                break missingId;
            }

            id = R.id.view_pager_product_detail;
            ViewPager2 viewPagerProductDetail = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerProductDetail == null) {
                break missingId;
            }

            id = R.id.questions_answers_module_view;
            QuestionsAnswersModuleView questionsAnswersModuleView = ViewBindings.findChildViewById(rootView, id);
            if (questionsAnswersModuleView == null) {
                break missingId;
            }

            id = R.id.rating_text_view;
            NStyleTextView ratingTextView = ViewBindings.findChildViewById(rootView, id);
            if (ratingTextView == null) {
                break missingId;
            }

            id = R.id.rating_bar;
            NStyleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.rating_summary_view;
            RatingSummaryView ratingSummaryView = ViewBindings.findChildViewById(rootView, id);
            if (ratingSummaryView == null) {
                break missingId;
            }

            id = R.id.pdp_payment_linear_layout;
            NStyleLinearLayout pdpPaymentLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (pdpPaymentLinearLayout == null) {
                break missingId;
            }

            id = R.id.review_comments_module;
            ReviewCommentsModule reviewCommentsModule = ViewBindings.findChildViewById(rootView, id);
            if (reviewCommentsModule == null) {
                break missingId;
            }

            // The header is typed as plain View, so its class in the layout may change without
            // affecting bind as long as the id remains.
            id = R.id.review_comments_header_view;
            View reviewCommentsHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (reviewCommentsHeaderView == null) {
                break missingId;
            }

            id = R.id.review_comments_constraint_layout;
            ConstraintLayout reviewCommentsConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (reviewCommentsConstraintLayout == null) {
                break missingId;
            }

            id = R.id.review_comments_title_text_view;
            NStyleTextView reviewCommentsTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (reviewCommentsTitleTextView == null) {
                break missingId;
            }

            id = R.id.reviews_with_photos_pdp_module;
            ReviewsWithPhotosPdpModule reviewsWithPhotosPdpModule = ViewBindings.findChildViewById(rootView, id);
            if (reviewsWithPhotosPdpModule == null) {
                break missingId;
            }

            id = R.id.size_chart_module;
            SizeChartModule_ sizeChartModule = ViewBindings.findChildViewById(rootView, id);
            if (sizeChartModule == null) {
                break missingId;
            }

            id = R.id.sku_coupon_check_view;
            SkuCouponCheckView skuCouponCheckView = ViewBindings.findChildViewById(rootView, id);
            if (skuCouponCheckView == null) {
                break missingId;
            }

            id = R.id.product_other_information_stamp_view;
            StampsView productOtherInformationStampView = ViewBindings.findChildViewById(rootView, id);
            if (productOtherInformationStampView == null) {
                break missingId;
            }

            id = R.id.product_other_information_ipi_title_text_view;
            NStyleTextView productOtherInformationIpiTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (productOtherInformationIpiTitleTextView == null) {
                break missingId;
            }

            id = R.id.product_other_information_ipi_message_text_view;
            NStyleTextView productOtherInformationIpiMessageTextView = ViewBindings.findChildViewById(rootView, id);
            if (productOtherInformationIpiMessageTextView == null) {
                break missingId;
            }

            id = R.id.product_other_information_warranty_message_text_view;
            NStyleTextView productOtherInformationWarrantyMessageTextView = ViewBindings.findChildViewById(rootView, id);
            if (productOtherInformationWarrantyMessageTextView == null) {
                break missingId;
            }

            id = R.id.buy_box_chronometer_image_view;
            ImageView buyBoxChronometerImageView = ViewBindings.findChildViewById(rootView, id);
            if (buyBoxChronometerImageView == null) {
                break missingId;
            }

            id = R.id.on_site_header_button_view;
            OnSiteButtonView onSiteHeaderButtonView = ViewBindings.findChildViewById(rootView, id);
            if (onSiteHeaderButtonView == null) {
                break missingId;
            }

            // Reached only after all fifty-eight lookups returned non-null. The cast throws
            // ClassCastException if the view given to bind is not a RelativeLayout. The argument
            // list mirrors the lookup order one to one.
            return new ProductDetailBinding((RelativeLayout) rootView, telneToModule, buyBoxTimer,
                    buyBoxPromotionModule, tordeRelModule, productDordeTroModule, buyBoxModule,
                    characteristicsContainer, scrollView, constraintLayout, relativeLayout,
                    backArrowImageView, titleTextView, guaranteeModule, buyBoxImageView,
                    lorneRelCarousel, buyButtonModule, secondBuyButtonModule, frameLayout,
                    inStockView, installmentsModule, center, priceModule, secondBuyBoxImageView,
                    lanleRoModule, previewInstallmentModule, shippingCostSimpleModule,
                    personalizationViewModule, buyBuxImageButton, postalCodeModule,
                    attributeSelectedItemView, bannerLojaVirtualView, contentListTabProductDetail,
                    primaryTabSellerContainer, skuCouponCardFrameLayout,
                    skuCouponCardMessageTextView, emptyView, tabLayout, timelineContainer,
                    sellerView, viewPagerProductDetail, questionsAnswersModuleView, ratingTextView,
                    ratingBar, ratingSummaryView, pdpPaymentLinearLayout, reviewCommentsModule,
                    reviewCommentsHeaderView, reviewCommentsConstraintLayout,
                    reviewCommentsTitleTextView, reviewsWithPhotosPdpModule, sizeChartModule,
                    skuCouponCheckView, productOtherInformationStampView,
                    productOtherInformationIpiTitleTextView,
                    productOtherInformationIpiMessageTextView,
                    productOtherInformationWarrantyMessageTextView, buyBoxChronometerImageView,
                    onSiteHeaderButtonView);
        }
        // getResourceName yields a package:type/entry string, so a missing rating bar produces a
        // message ending in id/rating_bar. This line runs only when a lookup broke out of the
        // block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
