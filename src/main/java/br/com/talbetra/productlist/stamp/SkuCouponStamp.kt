/*
 * StampConfig variant carrying the discount as a String, not a number.
 */
package br.com.talbetra.productlist.stamp

data class SkuCouponStamp(val discount: String): StampConfig()
