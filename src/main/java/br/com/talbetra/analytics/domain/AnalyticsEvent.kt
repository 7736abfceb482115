/*
 * Lists event kinds; a constant's name becomes the last part of the check key.
 */
package br.com.talbetra.analytics.domain

enum class AnalyticsEvent {
    CLICK, IMPRESSION
}
