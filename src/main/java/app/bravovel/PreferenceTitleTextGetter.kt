/*
 * Returns the title text view, the binding's secondTextView, for lazy initialization.
 */
package app.bravovel

import kotlin.jvm.internal.Lambda

class PreferenceTitleTextGetter(val itemView: PreferenceItemView) : Lambda<Any>(0),
  Function0<Any> {
  override fun invoke(): Any = PreferenceItemView.bindingOf(this.itemView).secondTextView
}
