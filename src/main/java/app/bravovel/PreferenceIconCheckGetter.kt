/*
 * Returns the check icon view, the binding's secondImageView, for lazy initialization.
 */
package app.bravovel

import kotlin.jvm.internal.Lambda

class PreferenceIconCheckGetter(val itemView: PreferenceItemView) : Lambda<Any>(0),
  Function0<Any> {
  override fun invoke(): Any = PreferenceItemView.bindingOf(this.itemView).secondImageView
}
