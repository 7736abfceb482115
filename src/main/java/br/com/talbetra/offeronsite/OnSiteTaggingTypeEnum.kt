/*
 * Tagging event kinds, each carrying the lowercase string held in type.
 */
package br.com.talbetra.offeronsite

enum class OnSiteTaggingTypeEnum(val type: String) {
    VIEW_ICON("view_icon"),
    SELECT_ICON("select_icon")
}
