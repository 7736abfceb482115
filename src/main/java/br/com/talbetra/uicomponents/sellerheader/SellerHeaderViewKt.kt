/*
 * Date patterns for parsing seller start dates and printing month and year.
 */
@file:JvmName("SellerHeaderViewKt")

package br.com.talbetra.uicomponents.sellerheader

const val PATTERN = "yyyy-MM-dd"
const val MONTH = "MMMM"
const val YEAR = "yyyy"
