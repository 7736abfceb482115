/*
 * Each constant carries its event name string in eventName, for example SCREEN_VIEW holds
 * "screen_view".
 */
package br.com.talbetra.analytics.firebase

enum class FirebaseAnalyticsEvent(val eventName: String) {
    SCREEN_VIEW ("screen_view"),
    VIEW_CONTENT("view_content"),
    SELECT_CONTENT("select_content"),
    CLEAR_MESSAGE("clear_message"),
    MICROCONVERSION_CATALOG("microconversion_catalog")
}
