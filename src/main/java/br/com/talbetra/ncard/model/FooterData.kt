/*
 * Holds footer text in three nullable strings that default to empty rather than null.
 */
package br.com.talbetra.ncard.model

import androidx.annotation.Keep

@Keep
data class FooterData(val description: String? = "",
                      val highlighted: String? = "",
                      val disclaimer: String? = "")
