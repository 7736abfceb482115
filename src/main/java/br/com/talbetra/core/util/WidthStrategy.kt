/*
 * Declares one method that returns LinearLayout params built by each implementation.
 */
package br.com.talbetra.core.util

import android.widget.LinearLayout

interface WidthStrategy {
    fun getMargin(): LinearLayout.LayoutParams
}
