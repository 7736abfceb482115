/*
 * StampConfig variant with a single image URL and data-class equality.
 */
package br.com.talbetra.productlist.stamp

data class ProductStamp(val imageUrl: String) : StampConfig()
