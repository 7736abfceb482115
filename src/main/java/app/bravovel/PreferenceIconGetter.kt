/*
 * Returns the icon view, the binding's imageView, for lazy initialization.
 */
package app.bravovel

import kotlin.jvm.internal.Lambda

class PreferenceIconGetter(val itemView: PreferenceItemView) : Lambda<Any>(0),
  Function0<Any> {
  override fun invoke(): Any = PreferenceItemView.bindingOf(this.itemView).imageView
}
