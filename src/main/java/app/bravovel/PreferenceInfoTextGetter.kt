/*
 * Returns the info text view, the binding's textView, for lazy initialization.
 */
package app.bravovel

import kotlin.jvm.internal.Lambda

class PreferenceInfoTextGetter(val itemView: PreferenceItemView) : Lambda<Any>(0),
  Function0<Any> {
  override fun invoke(): Any = PreferenceItemView.bindingOf(this.itemView).textView
}
