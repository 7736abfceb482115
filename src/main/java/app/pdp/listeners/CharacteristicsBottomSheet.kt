/*
 * Shows a titled list of characteristic item views in a bottom sheet held at 80% of the screen
 * height. The caller sets title and items before the fragment creates its view. onCreateView
 * inflates the layout and keeps its binding. onViewCreated then sizes the root, pins the sheet's
 * peek height each time the dialog shows, fills the list and makes the logo close the sheet.
 */
package app.pdp.listeners

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.shoestock.R
import app.binding.HeaderBinding

class CharacteristicsBottomSheet : BottomSheetDialogFragment() {

    /**
     * Read once in onViewCreated, so it must be set before the view is created; later changes
     * don't update the shown text.
     */
    var title = ""
    /**
     * Added in order to the list layout in onViewCreated, so it must also be set beforehand; an
     * empty list adds nothing.
     */
    var items : List<CharacteristicItemView> = emptyList()

    private var binding : HeaderBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            defaultStyle,
            R.style.FixedBottomSheet
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view is inflated without a parent, so the root's layoutParams may be null, and new
        // ones are then created below.
        val view = inflater.inflate(R.layout.characteristic_bottom_sheet, null, false)
        val viewBind = HeaderBinding.bind(view)
        binding = viewBind
        return viewBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { bind ->

            val metrics = DisplayMetrics()
            this.activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
            // Target height for both the root and the peek height: a 2000 px tall display gives
            // 1600 px. If activity is null the metrics keep their default of 0, and the height
            // becomes 0.
            val screenHeight = (metrics.heightPixels * 0.8f).toInt()
            val layoutParams = bind.root.layoutParams
                ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight)
            layoutParams.height = screenHeight
            bind.root.layoutParams = layoutParams

            // Runs on each show of the dialog and reads the sheet container from the dialog, so
            // the dialog must be a BottomSheetDialog.
            dialog?.setOnShowListener {
                val bottomSheet = (dialog as BottomSheetDialog)
                    .findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // peek height
                behavior.setPeekHeight(screenHeight)

                // Whenever a drag starts the state is reset to collapsed, and the collapsed height
                // equals the 80% root height, so the sheet stays at that size.
                val callback = object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, state: Int) {
                        if (state == BottomSheetBehavior.STATE_DRAGGING) {
                            // keeps the sheet collapsed instead of letting it be dragged
                            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }
                }
                // registers the callback only once
                behavior.addBottomSheetCallback(callback)
            }
        }

        binding?.logo?.setOnClickListener {
            dismiss()
        }

        // Index i puts each item at position i, so the items appear in list order ahead of any
        // children the layout already has.
        items.forEachIndexed { i, item ->
            binding?.linearLayoutWebviewTitle?.addView(item, i)
        }

        binding?.webviewTitle?.text = title
    }

    companion object {
        private const val defaultStyle = 0
    }

}
