package app.bravovel

import reflection.LambdaBase

class PreferenceIconGetter(val itemView: PreferenceItemView) : LambdaBase(0),
  Function0<Any> {
  /**
   * Supplies preferenceIcon from the item's binding, for iconLazy.
   */
  override fun invoke(): Any = PreferenceItemView.bindingOf(this.itemView).preferenceIcon
}
