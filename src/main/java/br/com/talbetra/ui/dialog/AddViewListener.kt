/*
 * Callback that reports a view together with an integer code for its kind.
 */
package br.com.talbetra.ui.dialog

import android.view.View

interface AddViewListener {
    fun viewAdded(v: View, viewAddedType: Int)
}
