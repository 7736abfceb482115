/*
 * Inflates a seller-info layout into this ConstraintLayout and fills its document and company-name
 * text views from the SellerInfo passed to bind. Both views are looked up lazily, so they resolve
 * only on first use, after init has inflated the layout that holds them. bind also keeps the model
 * so that sellerName can later return its name.
 */
package br.com.talbetra.uicomponents.sellerinfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import br.com.talbetra.ui.custom.customview.NStyleTextView
import br.com.talbetra.ui.utils.StyleUtils
import br.com.talbetra.uicomponents.R
import br.com.talbetra.uicomponents.sellerinfo.model.SellerInfo

class SellerInfoView @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val brandDocument: NStyleTextView by lazy { findViewById(R.id.brand_document) }
    private val brandCompanyName: NStyleTextView by lazy { findViewById(R.id.brand_company_name) }

    private var info: SellerInfo? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_seller_info, this)
    }

    fun bind(info: SellerInfo) {
        // The model is kept only for sellerName; this view does not display its name or
        // description.
        this.info = info
        StyleUtils.setStartValueBold(context, brandDocument, R.string.seller_document,
            info.numberDocument,
            ContextCompat.getColor(context, R.color.gray80Color))
        brandCompanyName.apply {
            // The company name fills the argument of the seller_company_name format string.
            text = context.getString(R.string.seller_company_name, info.companyName)
        }
    }

    /**
     * The name of the seller bound last; empty before the first bind.
     */
    fun sellerName(): String = info?.name.orEmpty()
}
