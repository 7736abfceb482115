/*
 * Holds a product's image URL, name, attribute strings and formatted price, all of them required.
 */
package talbetra.com.napps.fbrma.rmaaccount.model

import androidx.annotation.Keep

@Keep
data class CancelProduct(val imageUrl: String,

                         val name: String,

                         val attributes: List<String>,

                         val formattedPrice: String

)
