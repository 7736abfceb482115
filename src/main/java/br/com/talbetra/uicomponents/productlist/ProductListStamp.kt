/*
 * Parcelable stamp with a label and an interactive flag, both defaulted.
 */
package br.com.talbetra.uicomponents.productlist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductListStamp(
    val label: String = "",
    val interactive: Boolean = false
) : Parcelable
