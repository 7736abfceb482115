/*
 * Shows the final result of the card form for a given user name: an icon, message and info text
 * for success or for failure, tinted from configured colors. Both values come in through the
 * arguments built by newInstance and are read in onCreate, before onViewCreated binds the views
 * and fills them. The back button tells the host activity, which must implement
 * NcardFormSuccessListener, that the form is finished.
 */
package br.com.talbetra.ncard.opensea.success

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import br.com.talbetra.ncard.R
import br.com.talbetra.ui.getColorFromProperties
import timber.log.Timber

// the fragment initialization parameters
private const val USERNAME_PARAM = "userNameParam"
/**
 * newInstance writes the arguments with these keys and onCreate reads them back, so both must use
 * the same keys.
 */
private const val SUCCESS_PARAM = "successParam"

/**
 * A simple [Fragment] subclass.
 * Use the [NcardFormSuccessFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class NcardFormSuccessFragment : Fragment() {
    /**
     * Assigned only in onCreate from the arguments; it defaults to an empty string when the key is
     * missing.
     */
    private lateinit var userName: String
    /**
     * Stays false when the key is absent, which selects the failure texts and icon.
     */
    private var success: Boolean = false
    private lateinit var listener: NcardFormSuccessListener

    private lateinit var status_icon_imageView: ImageView
    private lateinit var username_message_textView: TextView
    private lateinit var info_textView: TextView
    private lateinit var ncard_success_back_button: Button

    private fun setupViews() {
        // Both colors come from configured properties with resource fallbacks. Success uses
        // promotionColor and failure uses primaryColor, for both the icon tint and the message
        // color.
        val promotionColor = requireContext().getColorFromProperties(
            "promotionColor",
            ContextCompat.getColor(requireContext(), R.color.actionColor)
        )
        val primaryColor = requireContext().getColorFromProperties(
            "primaryColor",
            ContextCompat.getColor(requireContext(), R.color.color_primary)
        )
        if (success) {
            status_icon_imageView.setImageResource(R.drawable.ic_circle_success)
            status_icon_imageView.imageTintList = ColorStateList.valueOf(promotionColor)
            username_message_textView.setTextColor(promotionColor)
            // userName is the message string's format argument, so an empty name is inserted as
            // empty text.
            username_message_textView.text =
                getString(R.string.ncard_full_form_feedback_message, userName)
            info_textView.text = getString(R.string.ncard_full_form_feedback_info)
        } else {
            status_icon_imageView.setImageResource(R.drawable.ic_outline_error_outline_24)
            status_icon_imageView.imageTintList = ColorStateList.valueOf(primaryColor)
            username_message_textView.setTextColor(primaryColor)
            username_message_textView.text =
                getString(R.string.ncard_full_form_feedback_message_error, userName)
            info_textView.text = getString(R.string.ncard_full_form_feedback_info_error)
        }
        // The listener is set in both states, so the back action does not depend on the outcome.
        ncard_success_back_button.setOnClickListener { onBackButtonClick(it) }
    }

    private fun onBackButtonClick(view: View) {
        listener.onFinishForm()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // If the cast fails, an error is logged and listener stays unset.
            listener = context as NcardFormSuccessListener
        } catch (exception: Exception) {
            Timber.e("Host must implement NcardFormSuccessListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userName = it.getString(USERNAME_PARAM, "")
            success = it.getBoolean(SUCCESS_PARAM, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_ncard_form_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        status_icon_imageView = view.findViewById(R.id.status_icon_imageView)
        username_message_textView = view.findViewById(R.id.username_message_textView)
        info_textView = view.findViewById(R.id.info_textView)
        ncard_success_back_button = view.findViewById(R.id.ncard_success_back_button)
        setupViews()
    }

    /**
     * Implemented by the host; onFinishForm is called on each press of the back button.
     */
    interface NcardFormSuccessListener {
        fun onFinishForm()
    }

    companion object {
        const val TAG = "NcardFormSuccessFragment"

        @JvmStatic
        fun newInstance(userName: String, success: Boolean) =
            NcardFormSuccessFragment().apply {
                arguments = Bundle().apply {
                    putString(USERNAME_PARAM, userName)
                    putBoolean(SUCCESS_PARAM, success)
                }
            }
    }
}
