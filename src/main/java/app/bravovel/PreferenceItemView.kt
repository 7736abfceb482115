/*
 * Shows one preference entry with an icon, a check mark, a title and info text, each set through a
 * setter that returns the view for chaining. Construction inflates the item layout through
 * ItemViewInflater and adds its root as a child. Each child view is then fetched once from the
 * binding through its own lazy getter.
 */
package app.bravovel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import app.binding.ImageTextGridBinding
import br.com.talbetra.core.image.ImageUtils
import br.com.talbetra.ui.custom.customview.NStyleImageView
import br.com.talbetra.ui.custom.customview.NStyleTextView
import com.shoestock.R

/**
 * JvmOverloads generates the one-, two- and three-argument constructors used when the view is
 * created from code or from XML.
 */
class PreferenceItemView @kotlin.jvm.JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, i: Int = 0) : RelativeLayout(
  context, attributeSet, i) {
  /**
   * NONE mode takes no lock, so the binding must only be touched from the UI thread.
   */
  val bindingLazy = lazy(LazyThreadSafetyMode.NONE, ItemViewInflater(this))
  val iconLazy = lazy(PreferenceIconGetter(this))
  val checkIconLazy = lazy(PreferenceIconCheckGetter(this))
  val titleTextLazy = lazy(PreferenceTitleTextGetter(this))
  val infoTextLazy = lazy(PreferenceInfoTextGetter(this))

  private val binding: ImageTextGridBinding
    get() = this.bindingLazy.value as ImageTextGridBinding

  private val preferenceIcon: NStyleImageView
    get() = this.iconLazy.value as NStyleImageView

  private val preferenceIconCheck: NStyleImageView
    get() = this.checkIconLazy.value as NStyleImageView

  private val preferenceTitleText: NStyleTextView
    get() = this.titleTextLazy.value as NStyleTextView

  private val preferenceInfoText: NStyleTextView
    get() = this.infoTextLazy.value as NStyleTextView

  /**
   * Reading binding here forces inflation during construction, so every later getter finds the
   * binding ready.
   */
  init {
    addView(this.binding.rootView)
  }

  fun setIconUrl(iconUrl: String) =
    this.apply { ImageUtils.loadImageInto(iconUrl, preferenceIcon, R.drawable.ic_brand_placeholder_background) }

  /**
   * Hiding uses GONE, so the check mark takes no layout space.
   */
  fun setCheckVisible(visible: Boolean) =
    this.apply { preferenceIconCheck.setVisibility(if (visible) View.VISIBLE else View.GONE) }

  fun setTitleText(titleText: String) = this.apply { preferenceTitleText.setText(titleText) }

  fun setInfoText(infoText: String) = this.apply { infoText.let { preferenceInfoText.setText(it) } }

  companion object {
    // Gives the view getter classes access to the private binding
    fun bindingOf(item: PreferenceItemView): ImageTextGridBinding {
      return item.binding
    }
  }
}
