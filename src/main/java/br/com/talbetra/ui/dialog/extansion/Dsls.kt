package br.com.talbetra.ui.dialog.extansion

import android.content.Context
import android.view.View

import br.com.talbetra.ui.dialog.view.NSDialog
import br.com.talbetra.ui.dialog.view.NSDialogButton

/* ###### DSL functions ###### */

/**
 * DSL to build an NSDialog or customize the Builder options to build it later
 */
fun build(context: Context, conf: (NSDialog.Builder.() -> Unit)): NSDialog.Builder {

    // Returns the builder rather than a dialog, so options can still be changed before build() is
    // called.
    val builder = NSDialog.Builder(context)
    conf(builder)
    return builder
}

/**
 * DSL to build an NSDialogButton
 */
fun nsButton(button: (NSDialogButton.() -> Unit)): NSDialogButton {
    val builder = NSDialogButton()
    button(builder)
    return builder
}

/**
 * DSL to build a NSDialogButton List
 */
fun nsButtons(buttonList: (MutableList<NSDialogButton>.() -> Unit)): MutableList<NSDialogButton> {
    val builder = mutableListOf<NSDialogButton>()
    buttonList(builder)
    return builder
}

/**
 * DSL to build a custom header view
 */
fun nsDialogHeader(context: Context, layoutRes: Int, view: (View.() -> Unit)): View {

    // Inflated with no parent, so the layout's root layout params are not applied until the view
    // is added somewhere.
    val builder = View.inflate(context, layoutRes, null)
    view(builder)
    return builder
}
