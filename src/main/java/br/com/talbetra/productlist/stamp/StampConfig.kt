/*
 * Sealed base of the stamp variants, so a when over them can be exhaustive without an else branch.
 */
package br.com.talbetra.productlist.stamp

sealed class StampConfig
