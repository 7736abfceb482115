/*
 * Shipping type strings. A shipping's type is compared with SUPER_EXPRESS_SHIPPING to detect super
 * express.
 */
package br.com.talbetra.shipping

const val NORMAL_SHIPPING = "NORMAL"

const val EXPRESS_SHIPPING = "EXPRESS"

const val SUPER_EXPRESS_SHIPPING = "SUPER_EXPRESS"

const val CLICK_AND_COLLECT = "CLICK_AND_COLLECT"
