/*
 * Each time the dialog is shown, this looks up the sheet's design_bottom_sheet frame, sets its
 * peek height and attaches a new BottomSheetStateCallback. The dialog must be a BottomSheetDialog
 * whose layout holds that frame, or the casts throw.
 */
package filter

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.shoestock.R

internal class BottomSheetShowListener(private val dialog: Dialog, private val peekHeight: Int): DialogInterface.OnShowListener {
   override fun onShow(di: DialogInterface) {
      val bottomSheetDialog = (dialog as BottomSheetDialog)
      val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
      val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
      bottomSheetBehavior.setPeekHeight(peekHeight)

      // A fresh callback is added on every show, so repeated shows stack callbacks on the same
      // behavior.
      val bottomSheetCallback = BottomSheetStateCallback(bottomSheetBehavior)

      bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
   }
}
