/*
 * Makes the free-gift bottom sheet open fully expanded when its dialog is shown, by finding the
 * Material sheet container and setting its behavior state.
 */
package app.freegift

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.shoestock.R

class BottomSheetShowListener(val fragment: FreeGiftBottomSheet) :
    DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // If the fragment no longer has a dialog when this runs, nothing happens.
        if (fragment.dialog != null) {
            val bottomSheetDialog = fragment.dialog as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

}
