/*
 * StampConfig variant holding only an image URL, compared by value as a data class.
 */
package br.com.talbetra.productlist.stamp

data class LogisticStamp(val imageUrl: String) : StampConfig()
