/*
 * Declares read-only accessors for stored app settings and session values, such as tokens, ids,
 * onboarding flags, counters, location, and cached cart, checkout, user and config values. It has
 * no write methods, so storing values happens outside this type, and every implementation must
 * supply all of these accessors.
 */
package talbetra.com.napps.model.database;

public interface Prefs {

    String tokenType();

    boolean fistAccess();

    boolean isListTypeOnBoarding();

    boolean isWishlistListProductOnBoarding();

    boolean isSearchByImageFirstOnBoarding();

    int userPreferredListType();

    /**
     * Long values such as this one carry no unit in the signature, so confirm the unit before
     * comparing or adding them.
     */
    long serverDate();

    int unreadNotificatins();

    int cartTotalItems();

    boolean isLogGaEnabled();

    boolean shouldShowInAppMessage();

    String lastZipCode();

    String headers();

    String accessToken();

    String googleId();

    int unreadFeeds();

    /**
     * Cart, checkout, user and store configuration come back as single Strings, so any structure
     * inside them is left to the caller.
     */
    String cart();

    String checkout();

    String storeConfig();

    String refreshToken();

    String trackId();

    String facebookId();

    String method();

    long lastCleanUpMemory();

    String unmaskedEmail();

    long visitorExpiration();

    long visitorInterval();

    String inAppMessageId();

    String user();

    String microSession();

    String userPreferences();

    String couponTemp();

    boolean termsAccepted();

    String tellmeEmail();

    String tellmeName();

    String nsaf();

    String appleId();

    String uuid();

    String currentEnvironmentBaseUrl();

    String rmaRequest();

    String userName();

    String paymentMethodTemp();

    String currentPostalCode();

    String currentUF();

    int currentCityCode();

    String anonymousUUID();

    String nordaLiaUtmSource();

    String salesforceAccessToken();

    String salesforceTokenExpire();

    boolean suggestionsMigrated();

    boolean eligibleFreeShipping();

    String visitorCookie();

    String telvoVio();

    String giftTemp();

    String voucherTemp();

    String colorsConfig();

    String virtualDressingRoomSessionId();

    String availableFlags();
}
