package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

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
 * Holds direct references to the views of the product detail layout. Every field is final and set
 * once in the constructor. Nothing here inflates, looks up or checks a view.
 */
public final class ProductDetailBinding implements ViewBinding {
    /**
     * The outermost view. getRoot returns this same instance.
     */
    @NonNull
    public final RelativeLayout rootView;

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

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final GuaranteeModule_ guaranteeModule;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LorneRelCarousel lorneRelCarousel;

    @NonNull
    public final BuyButtonModule buyButtonModule;

    /**
     * buyButtonModule and secondBuyButtonModule share a type, so swapping their constructor
     * arguments still compiles but wires each field to the other view.
     */
    @NonNull
    public final BuyButtonModule secondBuyButtonModule;

    @NonNull
    public final FrameLayout frameLayout;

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

    @NonNull
    public final AppCompatImageButton imageButton;

    @NonNull
    public final PostalCodeModule postalCodeModule;

    @NonNull
    public final AttributeSelectedItemView_ attributeSelectedItemView;

    @NonNull
    public final BannerView bannerView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final FrameLayout secondFrameLayout;

    @NonNull
    public final NStyleTextView textView;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final UntouchableTabLayout tabLayout;

    @NonNull
    public final SellerView sellerView;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final QuestionsAnswersModuleView questionsAnswersModuleView;

    @NonNull
    public final NStyleTextView secondTextView;

    @NonNull
    public final NStyleRatingBar ratingBar;

    @NonNull
    public final RatingSummaryView ratingSummaryView;

    @NonNull
    public final NStyleLinearLayout styledLinearLayout;

    @NonNull
    public final ReviewCommentsModule reviewCommentsModule;

    @NonNull
    public final ConstraintLayout secondConstraintLayout;

    @NonNull
    public final ReviewsWithPhotosPdpModule reviewsWithPhotosPdpModule;

    @NonNull
    public final SizeChartModule_ sizeChartModule;

    @NonNull
    public final SkuCouponCheckView skuCouponCheckView;

    @NonNull
    public final StampsView stampsView;

    /**
     * thirdTextView, fourthTextView and fifthTextView come from the productOtherInformation Ipi
     * title, Ipi message and warranty message arguments, in that order. All three are
     * NStyleTextView, so argument order alone tells them apart.
     */
    @NonNull
    public final NStyleTextView thirdTextView;

    @NonNull
    public final NStyleTextView fourthTextView;

    @NonNull
    public final NStyleTextView fifthTextView;

    @NonNull
    public final ImageView thirdImageView;

    @NonNull
    public final OnSiteButtonView onSiteButtonView;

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
        // From here on, field names often differ from argument names. For example, imageView
        // receives buyBoxImageView.
        this.imageView = buyBoxImageView;
        this.lorneRelCarousel = lorneRelCarousel;
        this.buyButtonModule = buyButtonModule;
        this.secondBuyButtonModule = secondBuyButtonModule;
        this.frameLayout = frameLayout;
        this.inStockView = inStockView;
        this.installmentsModule = installmentsModule;
        this.priceModule = priceModule;
        // secondImageView receives secondBuyBoxImageView.
        this.secondImageView = secondBuyBoxImageView;
        this.lanleRoModule = lanleRoModule;
        this.previewInstallmentModule = previewInstallmentModule;
        this.shippingCostSimpleModule = shippingCostSimpleModule;
        this.personalizationViewModule = personalizationViewModule;
        // imageButton receives the argument spelled buyBuxImageButton.
        this.imageButton = buyBuxImageButton;
        this.postalCodeModule = postalCodeModule;
        this.attributeSelectedItemView = attributeSelectedItemView;
        // bannerView receives bannerLojaVirtualView, and linearLayout receives
        // primaryTabSellerContainer.
        this.bannerView = bannerLojaVirtualView;
        this.linearLayout = primaryTabSellerContainer;
        // secondFrameLayout and textView both come from the skuCouponCard arguments.
        this.secondFrameLayout = skuCouponCardFrameLayout;
        this.textView = skuCouponCardMessageTextView;
        this.emptyView = emptyView;
        this.tabLayout = tabLayout;
        this.sellerView = sellerView;
        // viewPager receives viewPagerProductDetail.
        this.viewPager = viewPagerProductDetail;
        this.questionsAnswersModuleView = questionsAnswersModuleView;
        // secondTextView receives ratingTextView, which is a separate view from the coupon text in
        // textView.
        this.secondTextView = ratingTextView;
        this.ratingBar = ratingBar;
        this.ratingSummaryView = ratingSummaryView;
        // styledLinearLayout receives pdpPaymentLinearLayout.
        this.styledLinearLayout = pdpPaymentLinearLayout;
        this.reviewCommentsModule = reviewCommentsModule;
        // secondConstraintLayout receives reviewCommentsConstraintLayout. The header and title
        // arguments from the same group are not kept.
        this.secondConstraintLayout = reviewCommentsConstraintLayout;
        this.reviewsWithPhotosPdpModule = reviewsWithPhotosPdpModule;
        this.sizeChartModule = sizeChartModule;
        this.skuCouponCheckView = skuCouponCheckView;
        this.stampsView = productOtherInformationStampView;
        this.thirdTextView = productOtherInformationIpiTitleTextView;
        this.fourthTextView = productOtherInformationIpiMessageTextView;
        this.fifthTextView = productOtherInformationWarrantyMessageTextView;
        // thirdImageView receives buyBoxChronometerImageView, and onSiteButtonView receives
        // onSiteHeaderButtonView.
        this.thirdImageView = buyBoxChronometerImageView;
        this.onSiteButtonView = onSiteHeaderButtonView;
    }

    /**
     * Returns the RelativeLayout root as a plain View, as ViewBinding requires. This is the view
     * to attach, for example the value a fragment returns from onCreateView.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
