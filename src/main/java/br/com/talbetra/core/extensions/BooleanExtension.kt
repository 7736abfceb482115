/*
 * Runs the action only when the receiver is false, then returns the receiver for chaining.
 */
package br.com.talbetra.core.extensions

fun Boolean.ifFalse(action: () -> Unit): Boolean {
    if (this.not()) {
        action.invoke()
    }
    return this
}
