/*
 * Bottom-sheet dialog with a title, an optional subtitle and one or two buttons, all configured
 * through public properties. onCreateView reads the text properties once to fill the
 * ButtonPairBinding, so callers set them before the view is built. The click properties are read
 * only when a button is tapped.
 */
package app.torderel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import app.binding.ButtonPairBinding
import br.com.talbetra.ui.show
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TordeRelBottomSheet : BottomSheetDialogFragment() {

    var title: CharSequence = ""
    var subtitle: CharSequence? = null
    @StringRes
    var primaryButtonText: Int = NONE
    @StringRes
    var secondaryButtonText: Int? = null

    var onPrimaryClick: (() -> Unit)? = null
    var onSecondaryClick: (() -> Unit)? = null

    lateinit var binding: ButtonPairBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ButtonPairBinding.inflate(layoutInflater, container, false)
        binding.textView.text = title
        // show() is called on the subtitle view only when a subtitle was set.
        subtitle?.let { subtitle ->
            binding.secondTextView.show()
            binding.secondTextView.text = subtitle
        }

        binding.firstButton.setText(primaryButtonText)
        binding.firstButton.setOnClickListener {
            onPrimaryClick?.invoke()
        }
        // The second button is shown and wired only when secondaryButtonText is non-null.
        secondaryButtonText?.let { secondaryButtonText ->
            binding.secondButton.show()
            binding.secondButton.setText(secondaryButtonText)
            binding.secondButton.setOnClickListener {
                onSecondaryClick?.invoke()
            }
        }
        // Tapping the image closes the sheet without calling either click callback.
        binding.imageView.setOnClickListener {
            dismiss()
        }
        return binding.root
    }

    companion object {
        const val NONE = 0
    }
}
