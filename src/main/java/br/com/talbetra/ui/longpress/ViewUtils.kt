/*
 * Builds the views of a long-press overlay in code: a centered container with a rounded
 * background, a FIT_XY image and a horizontal menu strip pinned to the bottom. The image and menu
 * use RelativeLayout params, so they are meant to be added to that container, whose own params
 * need a RelativeLayout parent.
 */
package br.com.talbetra.ui.longpress

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import br.com.talbetra.ui.R

internal fun getContainerView(context: Context, containerWidth: Int, containerHeight: Int) = RelativeLayout(context).apply {
    id = R.id.long_press_container
    var params = RelativeLayout.LayoutParams(containerWidth, containerHeight)
    params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
    layoutParams = params
    setBackgroundResource(R.drawable.long_press_rounded)
}

internal fun getImageView(context: Context, imageWidth: Int, imageHeight: Int) = ImageView(context).apply {
    scaleType = ImageView.ScaleType.FIT_XY
    id = R.id.long_press_image
    // No position rule is added, so the image sits at the container's top-left corner.
    layoutParams = RelativeLayout.LayoutParams(imageWidth, imageHeight)
}

internal fun getMenuView(context: Context, menuHeight: Int) = LinearLayout(context).apply {
    gravity = Gravity.BOTTOM
    var params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, menuHeight)
    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
    layoutParams = params
    setBackgroundResource(R.drawable.long_press_rounded)
    orientation = LinearLayout.HORIZONTAL
}
