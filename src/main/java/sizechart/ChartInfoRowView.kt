/*
 * Base row layout whose bullet, title and description labels are lateinit, so reading one before
 * it is assigned throws.
 */
package sizechart

import android.content.Context
import android.widget.RelativeLayout

import br.com.talbetra.ui.custom.customview.NStyleTextView

open class ChartInfoRowView(context: Context) : RelativeLayout(context, null, 0) {

    lateinit var mBulletLabel: NStyleTextView
    lateinit var mTitleLabel: NStyleTextView
    lateinit var mDescription: NStyleTextView
}
