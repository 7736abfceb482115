/*
 * Builds localized label-value pairs for a product's color, flavor, voltage, size and price, in
 * that fixed order.
 */
@file:JvmName("ExtensionFunctionKt")

package br.com.talbetra.exchanges

import android.content.Context
import br.com.talbetra.exchanges.domain.model.Product

internal fun Context.getAttributes(product: Product, price: String): List<Pair<String, String>> {
    val listAttributes = arrayListOf<Pair<String, String>>().apply {
        add(Pair(resources.getString(R.string.color_label), product.color.label))
        add(Pair(resources.getString(R.string.flavor_label), product.flavor.label))
        add(Pair(resources.getString(R.string.voltage_label), product.voltage.label))
        add(Pair(resources.getString(R.string.size_label), product.size))
        add(Pair(resources.getString(R.string.value_label), price))
    }
    // Pairs with blank values are dropped. For example, a product with empty flavor and size
    // yields only the color, voltage and value pairs.
    return listAttributes.filter { !it.second.isBlank() }
}
