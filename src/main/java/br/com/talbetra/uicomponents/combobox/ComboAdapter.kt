/*
 * Adapts a list of strings into rows for a dropdown.
 */
package br.com.talbetra.uicomponents.combobox

import android.content.Context
import android.widget.ArrayAdapter

/**
 * Defaults to the platform's single-line text row.
 */
class ComboAdapter(
    context: Context,
    list: MutableList<String>,
    layout: Int = android.R.layout.simple_list_item_1
) : ArrayAdapter<String>(context, layout, list)
