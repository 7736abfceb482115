/*
 * Names the two product event kinds the event domain's type field can hold.
 */
package br.com.talbetra.model.domain.firebaseanalytics

enum class ProductFirebaseAnalyticsEventType {

    VIEW_ITEM,
    SELECT_ITEM
}
