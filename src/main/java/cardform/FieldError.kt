package cardform

import androidx.annotation.StringRes

/** A wrong field of the card form, by the name the form gives it ("cardNumber", "cardCVV", ...). */
data class FieldError(val field: String, @StringRes val messageId: Int)
