/*
 * Sealed Serializable base that gives each form option subclass shared id and value strings.
 */
package br.com.talbetra.ncard.form

import androidx.annotation.Keep
import java.io.Serializable

@Keep
sealed class NcardFormData(
    val id: String,
    val value: String
) : Serializable
