package app.bravovel

import reflection.LambdaBase

class PreferenceInfoTextGetter(val itemView: PreferenceItemView) : LambdaBase(0),
  Function0<Any> {
  /**
   * Supplies preferenceInfoText from the item's binding, for infoTextLazy.
   */
  override fun invoke(): Any = PreferenceItemView.bindingOf(this.itemView).preferenceInfoText
}
