/*
 * Lists whether a feature is switched on or off.
 */
package br.com.talbetra.model.response.storeconfig

enum class FeatureStatusResponse {
    ENABLED,
    DISABLED
}
