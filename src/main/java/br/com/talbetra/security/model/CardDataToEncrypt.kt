/*
 * Holds card and holder fields for Gson, which writes them under the snake_case SerializedName
 * keys; @Keep stops shrinking from removing or renaming them.
 */
package br.com.talbetra.security.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CardDataToEncrypt(
    @SerializedName("card_holder_cpf_cnpj")
    val customerIdentification: String,
    @SerializedName("card_holder_name")
    val cardHolder: String,
    @SerializedName("card_number")
    val cardNumber: String,
    @SerializedName("card_exp_date")
    val cardExpiration: String,
    @SerializedName("card_security_code")
    val cardSecurityCode: String
)
