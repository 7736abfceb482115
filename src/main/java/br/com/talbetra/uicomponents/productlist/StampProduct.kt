/*
 * Parcelable image URL with a visibility flag that defaults to false.
 */
package br.com.talbetra.uicomponents.productlist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StampProduct(
    val imgUrl: String = "",
    val isVisible: Boolean = false
) : Parcelable
