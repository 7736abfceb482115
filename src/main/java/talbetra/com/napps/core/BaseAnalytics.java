/*
 * Gathers the category, action and label strings for analytics events and exposes tap,
 * screen-view, event and promotion-impression entry points. The back and cancel helpers both go
 * through sendTap under the navigation-bar category, so overriding sendTap alone covers them. Each
 * reporting method has an empty body here, so calling this class directly sends nothing.
 */
package talbetra.com.napps.core;

import androidx.annotation.NonNull;

import com.google.android.gms.analytics.ecommerce.Promotion;

public class BaseAnalytics {

    public static final String EVENT_BACK = "Voltar";

    public static final String IMPRESSION_LIST_PAGE_TYPE = "search";
    public static final String IMPRESSION_HOME_PAGE_TYPE = "home";
    public static final String IMPRESSION_PDP_PAGE_TYPE = "product";

    private static final String CATEGORY_NAV = "Navigation_Bar";
    private static final String EVENT_TAP = "Tap";
    private static final String EVENT_CANCEL = "Cancelar";

    public static final String PROMOTION_IMPRESSION_CATEGORY = "Enhanced_Promoview";
    public static final String PROMOTION_CLICK_CATEGORY = "Enhanced_Promoclick";
    private static final String PROMOTION_IMPRESSION_LABEL_PROMOTIONS = "mi";

    public static final String PROMOTION_IMPRESSION_ACTION_HOME = "Impressions_Home";
    public static final String PROMOTION_IMPRESSION_ACTION_BEAUTY = "Impressions_Beauty";
    public static final String PROMOTION_IMPRESSION_ACTION_SEARCH = "Impressions_Search";
    public static final String PROMOTION_IMPRESSION_ACTION_PDP = "Impressions_Product";
    public static final String PROMOTION_IMPRESSION_ACTION_PROMOTIONS = "Impressions_Promotions";

    public static final String PROMOTION_CLICK_ACTION_HOME = "Clique_Home";
    public static final String PROMOTION_CLICK_ACTION_BEAUTY = "Clique_Beauty";
    public static final String PROMOTION_CLICK_ACTION_SEARCH = "Clique_Search";
    public static final String PROMOTION_CLICK_ACTION_PDP = "Clique_Product";
    public static final String PROMOTION_CLICK_ACTION_PROMOTIONS = "Clique_Promotions";

    /**
     * Held as a count of whole seconds, not milliseconds.
     */
    public static final int TIMER_TO_PUSH_SCREEN_VEW_IN_SECONDS = 2; // seconds
    public static final int CUSTOM_DIMEN_LOCALE = 28;

    /**
     * Set by BaseAnalytics_.init_ to the application singleton right after construction; null
     * until then.
     */
    public CustomApplication app;

    public void sendTap(String category, String action) {
    }

    /**
     * Produces sendTap("Navigation_Bar", "Voltar"); the cancel helper differs only in the action
     * "Cancelar".
     */
    public void sendBackTap() {
        sendTap(CATEGORY_NAV, EVENT_BACK);
    }

    public void sendCancelTap() {
        sendTap(CATEGORY_NAV, EVENT_CANCEL);
    }

    public void pushScreenView(String screenName) {
    }

    public void pushEvent(String category, String action, String label) {
    }

    public void impression(Promotion promotions, String categoryEnhanced, String actionEnhanced) {

    }

    /**
     * Unlike impression, takes no category argument and requires a non-null action.
     */
    public void impressionClick(Promotion promotions, @NonNull String actionEnhanced) {

    }
}
