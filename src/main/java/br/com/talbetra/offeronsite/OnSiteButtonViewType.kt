/*
 * Two view kinds for an on-site button, ONSITE_PDP and ONSITE_LST.
 */
package br.com.talbetra.offeronsite

enum class OnSiteButtonViewType {
    ONSITE_PDP,
    ONSITE_LST
}
