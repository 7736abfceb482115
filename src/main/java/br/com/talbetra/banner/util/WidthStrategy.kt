/*
 * Describes a layout strategy that exposes the LinearLayout params to apply as banner margins.
 */
package br.com.talbetra.banner.util

import android.widget.LinearLayout

interface WidthStrategy {
    val margin: LinearLayout.LayoutParams
}
