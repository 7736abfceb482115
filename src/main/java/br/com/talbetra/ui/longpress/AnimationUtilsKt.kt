/*
 * Runs delayed slide-out and slide-in animations, loaded from resources, on a LinearLayout. Each
 * public function loads its animation at once and schedules the start with postDelayed on the
 * view. slideDown hides the view when its animation ends, while runSlideUp makes the view visible
 * before animating it.
 */
@file:JvmName("AnimationUtilsKt")

package br.com.talbetra.ui.longpress

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout

import br.com.talbetra.ui.R

fun slideDown(context: Context, v: LinearLayout, closeDelay: Int) {

    context.run {
        val aniSlideDown = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.view_slide_down)
        aniSlideDown.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // GONE is set only after the animation ends, so the slide stays visible while it
                // runs and the layout collapses afterwards.
                v.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })

        // The delay counts from this call; the animation is loaded now and started later on the
        // view's UI thread.
        v.postDelayed({ runSlideDown(v, aniSlideDown) }, closeDelay.toLong())
    }

}

private fun runSlideDown(v: LinearLayout, aniSlideDown: Animation){
    v.startAnimation(aniSlideDown)
}

fun slideUp(context: Context, v: LinearLayout, openDelay: Int) {

    context.run {
        val aniSlideUp = android.view.animation.AnimationUtils.loadAnimation(this, R.anim.view_slide_up)

        v.postDelayed({ runSlideUp(v, aniSlideUp) }, openDelay.toLong())
    }

}

private fun runSlideUp(v: LinearLayout, aniSlideDown: Animation){
    // Visibility is set before the start, otherwise a hidden view would run the animation without
    // being drawn.
    v.visibility = View.VISIBLE
    v.startAnimation(aniSlideDown)
}
