/*
 * Serializable carousel item: an image string with an optional review and an optional review
 * description.
 */
package app.reviews

import java.io.Serializable
import talbetra.com.napps.pdp.domain.ReviewDomain

data class BelvaTiaImage(val image: String, val review: ReviewDomain? = null, val reviewDescription: ReviewDescriptionViewModel? = null):
    Serializable
