/*
 * Returns an AlertDialog builder that uses DialogTheme unless another theme resource is passed.
 */
package br.com.talbetra.uicomponents.alert

import android.content.Context
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import br.com.talbetra.uicomponents.R

object Alert {
    fun create(context: Context, @StyleRes theme: Int = R.style.DialogTheme): AlertDialog.Builder {
        return AlertDialog.Builder(context, theme)
    }
}
