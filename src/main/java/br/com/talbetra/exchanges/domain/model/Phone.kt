/*
 * Domain phone number split into an area code and a number.
 */
package br.com.talbetra.exchanges.domain.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Phone(val areaCode: String = "", val number: String = "") : Serializable
