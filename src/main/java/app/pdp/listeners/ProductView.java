/*
 * View contract for the product detail page, extending BaseView: a presenter drives it with show
 * and hide pairs for sections such as reviews, questions, shipping options, recommendations,
 * custom content, seller info, ops and sizes, and with data-carrying calls for parent, SKU, price,
 * images, stamps and attributes. ProductContentConsumer and ProductErrorConsumer reach it through
 * the presenter's view to call showCustomContent and hideLoading. Parameters marked @NotNull must
 * not receive null.
 */
package app.pdp.listeners;

import br.com.talbetra.model.config.StoreConfig;
import br.com.talbetra.model.domain.onsite.OnSiteConfigDomain;
import br.com.talbetra.model.domain.stamp.StampDomain;
import br.com.talbetra.questionsanswers.ask.model.ProductQuestionData;
import br.com.talbetra.questionsanswers.model.QuestionsDetailDomain;

import app.reviews.BelvaTiaImage;

import java.util.ArrayList;
import java.util.List;

import talbetra.com.napps.core.BaseContract;
import talbetra.com.napps.freegift.model.FreeGift;
import talbetra.com.napps.model.pdp.ProductPersonalizationDomain;
import talbetra.com.napps.pdp.domain.ImagesDomain;
import talbetra.com.napps.pdp.domain.ParentDomain;
import talbetra.com.napps.pdp.domain.PriceDomain;
import talbetra.com.napps.pdp.domain.ProductDomain;
import talbetra.com.napps.pdp.domain.ReviewDomain;
import talbetra.com.napps.pdp.domain.ReviewsDetailDomain;
import talbetra.com.napps.pdp.domain.SellerDomain;
import talbetra.com.napps.pdp.domain.SkuDomain;
import talbetra.com.napps.pdp.domain.TemplateAttributeDomain;
import talbetra.com.napps.personalizations.usecase.model.PersonalizationDomain;

import org.jetbrains.annotations.NotNull;

public interface ProductView extends BaseContract.BaseView {

    @Override
    StoreConfig getStoreConfig();

    void showTitle(String title);

    void showMessage(String message);

    void showParent(@NotNull ParentDomain parent);

    void showSkuSelection(SkuDomain sku);

    void showProductDetails(ProductDomain product);

    void showStampList(List<StampDomain> stampList);

    void showStamp(@NotNull StampDomain stampDomain);

    void showImages(ImagesDomain productImages);

    void setFavorite(Boolean favorite);

    void showSellerInfo(@NotNull SkuDomain sku, @NotNull ParentDomain parent,
                        SellerDomain seller);

    void showSeller(SellerDomain seller);

    void showSkuInfo(@NotNull SkuDomain sku);

    void showPrice(@NotNull PriceDomain price);

    /**
     * Takes a whole percentage and a price the caller has already computed; hideDiscount covers
     * the no-discount case.
     */
    void showDiscount(int percentage, float calculatedPrice);

    void hideDiscount();

    void showDescription(@NotNull String description);

    void showAttribute(String label, @NotNull String value);

    void showSkuDetails(SkuDomain skuSelected);

    /**
     * List and summary come in one call; showEmptyReviews, showReviewsSummary and hideReviews
     * cover the other review states.
     */
    void showReviews(List<ReviewDomain> reviewList, ReviewsDetailDomain reviewsSummary);

    void showEmptyReviews();

    void showReviewsSummary(ReviewsDetailDomain reviews);

    void hideReviews();

    void showQuestions(@NotNull QuestionsDetailDomain questionsDetail,
                       @NotNull ProductQuestionData productQuestionData);

    void hideQuestions();

    void showShippingOptions();

    void hideShippingOptions();

    void showEmptyState();

    /**
     * One call carries everything the personalization section draws: review summary, title,
     * images, the search personalization, nsCode and the product's personalization list.
     */
    void showCustomization(ReviewsDetailDomain reviewsDetail, String title,
                           ImagesDomain productImages, PersonalizationDomain searchPersonalization,
                           String nsCode, List<ProductPersonalizationDomain> productPersonalization);

    void showOnSiteConfig(OnSiteConfigDomain onSiteConfig);

    /**
     * hasStock and getStoreConfig are the only methods returning a value; every other one pushes
     * state into the view.
     */
    boolean hasStock();

    void showSkuAvailability(@NotNull SkuDomain sku);

    /**
     * Gift titles and gift objects arrive as separate ArrayLists together with the SKU.
     */
    void showGifts(ArrayList<String> giftTitles, ArrayList<FreeGift> gifts, SkuDomain sku);

    void showRecommendations(List<BelvaTiaImage> imageUrls);

    void hideRecommendations();

    void hideSellerInfo();

    /**
     * Named plainText, but ProductContentConsumer passes the custom-content path it received.
     */
    void showCustomContent(String plainText);

    void hideCustomContent();

    void showBuyButton();

    void showSkuPrice(@NotNull SkuDomain selectedSku);

    void setSelectedParent(@NotNull ParentDomain parentDomain);

    void hideBanner();

    void showSkuImages(@NotNull SkuDomain sku);

    /**
     * Attributes are shown against the category id passed with them.
     */
    void showTemplateAttributes(List<TemplateAttributeDomain> templateAttributeList,
                                String currentCategoryId);

    void showSlogan(String message);

    void showOps();

    void hideOps();

    void showSnackbar(String message);

    void showBrand(String parentCode);

    void hideSizes();

    void showClientSegmentation();

    void setClientSegmentationImage(String imageUrl);

}
