/*
 * A bottom sheet that shows one info string from its newInstance arguments, with close and back
 * buttons that both dismiss it. When the dialog appears, its sheet is forced into the expanded
 * state instead of the initial peek height. Views are bound in onViewCreated, and only then do
 * adjustContentPosition and setupViews run.
 */
package br.com.talbetra.ncard.opensea.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton

import br.com.talbetra.ncard.R

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class NcardConfirmationInfoBottomSheetFragment : BottomSheetDialogFragment() {

    private lateinit var ncard_confirmation_close_button: AppCompatImageButton
    private lateinit var info_textView: TextView
    private lateinit var ncard_confirmation_back_button: Button
    /**
     * Set only when arguments exist. A missing key gives an empty string through orEmpty, but
     * missing arguments leave it unset, and setupViews then throws.
     */
    private lateinit var info: String

    /**
     * The show listener looks up the Material sheet container by design_bottom_sheet and sets its
     * behavior to expanded each time the dialog is shown.
     */
    private fun adjustContentPosition() {
        dialog?.let { dialog ->
            dialog.setOnShowListener {
                val bottomSheetDialog: BottomSheetDialog = this.dialog as BottomSheetDialog
                val bottomSheetInternal = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                val behavior = BottomSheetBehavior.from(bottomSheetInternal)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    private fun setupViews() {
        info_textView.text = info
        ncard_confirmation_close_button.setOnClickListener { dismiss() }
        ncard_confirmation_back_button.setOnClickListener { dismiss() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            info = bundle.getString(INFO_CONTENT_EXTRA).orEmpty()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bottom_sheet_ncard_confirmation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ncard_confirmation_close_button = view.findViewById(R.id.ncard_confirmation_close_button)
        info_textView = view.findViewById(R.id.info_textView)
        ncard_confirmation_back_button = view.findViewById(R.id.ncard_confirmation_back_button)
        // onViewCreated runs before the dialog is shown, so the show listener is in place before
        // the first show.
        adjustContentPosition()
        setupViews()
    }

    companion object {
        const val TAG = "NcardConfirmationInfoBottomSheetFragment"
        const val INFO_CONTENT_EXTRA = "infoContentExtra"
        @JvmStatic fun newInstance(
            content: String
        ) = NcardConfirmationInfoBottomSheetFragment().apply {
            arguments = Bundle().apply {
                putString(INFO_CONTENT_EXTRA, content)
            }
        }
    }
}
