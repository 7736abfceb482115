/*
 * A view that shows a checked or unchecked state or opens the regulations, and the presenter that
 * drives it for a sku.
 */
package br.com.talbetra.skucoupon

interface SkuCouponCheckContract {

    interface View {
        fun openRegulationsForSkuCoupon()

        fun setViewUnChecked()

        fun setViewChecked()
    }

    interface Presenter {

        fun loadSkuCoupon(sku: String)

        fun learnMore()

        fun saveSkuCoupon(sku: String)

        fun unbind()
    }
}
