package app.bravovel

import reflection.LambdaBase

class PreferenceIconCheckGetter(val itemView: PreferenceItemView) : LambdaBase(0),
  Function0<Any> {
  /**
   * Supplies preferenceIconCheck from the item's binding, for checkIconLazy.
   */
  override fun invoke(): Any = PreferenceItemView.bindingOf(this.itemView).preferenceIconCheck
}
