/*
 * Returns true as soon as any stamp is both interactive and visible, and returns false for an
 * empty list.
 */
@file:JvmName("ProductItemViewModelKt")

package br.com.talbetra.productlist.model

fun ProductItemViewModel.hasInteractiveStamp(): Boolean {
    if(stamps.isEmpty()) {
        return false
    }

    stamps.forEach {
        if (it.interactive && it.visible) {
            return true
        }
    }

    return false
}
