/*
 * Serializable singletons that tell product reviews apart from seller reviews.
 */
package br.com.talbetra.reviews.views

import java.io.Serializable

sealed class ReviewsType : Serializable {
    object PRODUCT : ReviewsType()
    object SELLER : ReviewsType()
}
