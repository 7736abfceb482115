/*
 * StampConfig variant keyed by a name string, not an image URL.
 */
package br.com.talbetra.productlist.stamp

data class PromotionalStamp(val stampName: String) : StampConfig()
