/*
 * StampConfig variant holding an image URL, shaped like the logistic and product stamps.
 */
package br.com.talbetra.productlist.stamp

data class SeasonalStamp(val imageUrl: String) : StampConfig()
