/*
 * Shows a bottom sheet about a seller, with a message taken from headerMessage and two controls
 * that each dismiss the sheet. When the seller page toggle is on, the seller header module is
 * shown and bound to the SELLER_ID argument with the fragment's lifecycle, and its click opens the
 * seller page through SellerIdCallback. headerMessage is read once, in onCreateView, so it must be
 * set before the view is created.
 */
package app.pdp.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import br.com.talbetra.core.orZero
import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.sellerpage.presentation.SellerHeaderSimpleModule
import br.com.talbetra.ui.custom.customview.NStyleButton
import br.com.talbetra.ui.show
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.shoestock.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SellerPageBottomSheet: BottomSheetDialogFragment(), KoinComponent {

    var headerMessage:String = ""

    private val toggleRepository by inject<ToggleRepository>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.seller_page_bottom, container, false)
        // getInt gives 0 for an absent key, and with no arguments bundle at all the null result
        // goes through orZero.
        val sellerId = arguments?.getInt("SELLER_ID").orZero()

        // With the toggle off, the header module keeps its layout state and is never bound or
        // given a click callback.
        if (toggleRepository.sellerPageToggle()) {
            view.findViewById<SellerHeaderSimpleModule>(R.id.seller_header_simple_module)
                .setOnClickCallback(SellerIdCallback(this))
                .show()
            view.findViewById<SellerHeaderSimpleModule>(R.id.seller_header_simple_module)
                .let {
                    it.setLifeCycle(lifecycle)
                    it.bind(sellerId)
                }
        }


        view.findViewById<TextView>(R.id.seller_header_simple_message)
            .text = headerMessage

        view.findViewById<NStyleButton>(R.id.seller_header_button_close).setOnClickListener {
            this.dismiss()
        }

        view.findViewById<TextView>(R.id.seller_header_close).setOnClickListener {
            this.dismiss()
        }
        return view
    }
    companion object {
        const val defaultIndex = 0
    }
}
