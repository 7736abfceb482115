package app.bravovel

import reflection.LambdaBase

class PreferenceTitleTextGetter(val itemView: PreferenceItemView) : LambdaBase(0),
  Function0<Any> {
  /**
   * Supplies preferenceTitleText from the item's binding, for titleTextLazy.
   */
  override fun invoke(): Any = PreferenceItemView.bindingOf(this.itemView).preferenceTitleText
}
