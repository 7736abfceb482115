/*
 * Holds a delivery window as min/max hour and day pairs plus date and text strings, defaulting to
 * zero and empty.
 */
package br.com.talbetra.uicomponents.choosestore.model

import androidx.annotation.Keep

@Keep
data class DeliveryDeadline(
    val deliveryMinHH: Int = 0,
    val deliveryMaxHH: Int = 0,
    val deliveryMinDays: Int = 0,
    val deliveryMaxDays: Int = 0,
    val deliveryDateMax: String = "",
    val deliveryDateMin: String = "",
    val deliveryStrategy: String = "",
    val descriptionLabel: String = ""
)
