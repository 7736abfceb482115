/*
 * Lists page kinds; a constant's name becomes the middle part of the check key.
 */
package br.com.talbetra.analytics.domain

enum class AnalyticsNamePage {
    SELLER_PAGE,
    SELLER_PDP,
}
