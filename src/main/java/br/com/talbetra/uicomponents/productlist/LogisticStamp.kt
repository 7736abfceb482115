/*
 * Parcelable holder for an image url and a visibility flag, defaulting to an empty url and not
 * visible.
 */
package br.com.talbetra.uicomponents.productlist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LogisticStamp(
    val imgUrl: String = "",
    val isVisible: Boolean = false,
) :  Parcelable
