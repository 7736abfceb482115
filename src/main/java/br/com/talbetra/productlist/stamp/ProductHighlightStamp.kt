/*
 * StampConfig variant holding one image URL, so two instances are equal when their URLs match.
 */
package br.com.talbetra.productlist.stamp

data class ProductHighlightStamp(val imageUrl: String) : StampConfig()
