/*
 * Starts a pulse animation on a wish icon and sets its on or off drawable.
 */
package app.product.longpress

import android.widget.ImageView
import br.com.talbetra.uicomponents.animation.AnimationUtils

fun ImageView.pulseWishIcon(isWish: Boolean) {
    startAnimation(AnimationUtils.pulseAnimation())
    setWishIcon(isWish)
}
