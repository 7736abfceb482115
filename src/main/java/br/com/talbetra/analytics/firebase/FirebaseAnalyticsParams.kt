/*
 * Maps each parameter used by FirebaseAnalyticsImpl to its key string; FirebaseLogger also reads
 * DEVICE and PAGE_TYPE. Several keys, such as cidadeuf and custom_timestamp, equal literal strings
 * that FirebaseLogger writes.
 */
package br.com.talbetra.analytics.firebase

enum class FirebaseAnalyticsParams(val paramName: String) {
    DEVICE("device"),
    PAGE_TYPE("pageType"),
    CONTENT_TYPE("content_type"),
    CONTENT_DATE("content_date"),
    CONTENT_CAMPAIGN_CODE("content_campaign_code"),
    CONTENT_TITLE("content_title"),
    EXPIRE_VALUE("expiry_value"),
    EXPIRE_UNIT("expiry_unit"),
    CITY_UF("cidadeuf"),
    LOGIN_ENABLED("loginAtivo"),
    CUSTOMER_ID("customerId"),
    TYPE_REGISTER("tipoCadastro"),
    USER_ID("idUsuario"),
    SCREEN_NAME("screenName"),
    CAMPAIGN("campanha"),
    GENDER("sexo"),
    TIMESTAMP("custom_timestamp"),
    LOGIN_STATUS("loginStatus"),
    ZIPCODE_FILLED("cepPreenchido")
}
