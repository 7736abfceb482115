/*
 * Provides an Int shortcut for reading dimension resources.
 */
package br.com.talbetra.ui.longpress

import android.content.Context

/**
 * getDimension yields pixels as a float; toInt truncates any fraction.
 */
fun Context.dimen(id: Int): Int = resources.getDimension(id).toInt()
