package filter

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The product list's filter sheet ("Refinar"). ResultSupplier (key 2) builds it with the list's
 * arguments (SEARCH_BASE_URL, SELECTED_FILTERS, FILTER_GROUP_LIST, FOUND_PRODUCTS_QUANTITY,
 * FREE_SHIPPING_FILTER_ENABLE) and the list as resultListener; the confirm button tells listener.
 */
class FilterBottomSheetFragment : BottomSheetDialogFragment() {

    /** The screen that opened the sheet (ProductListFragment). */
    interface ResultListener

    /** Told when the chosen filters are confirmed (DispatchingClickListener case 13). */
    fun interface ConfirmListener {
        fun onConfirm()
    }

    var resultListener: ResultListener? = null

    lateinit var listener: ConfirmListener
}
