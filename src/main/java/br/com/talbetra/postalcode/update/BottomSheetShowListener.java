/*
 * Expands a bottom sheet fragment's dialog to full height as soon as the dialog is shown.
 * listenerId picks the type the stored fragment is cast to: 0 means
 * UpdatePostalCodeBottomSheetFragment, and any other value means AskQuestionBottomSheetFragment.
 * Both cases then go through the same expand step.
 */
package br.com.talbetra.postalcode.update;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import br.com.talbetra.questionsanswers.ask.AskQuestionBottomSheetFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final int listenerId;
    public final Object fragment;

    public BottomSheetShowListener(BottomSheetDialogFragment fragment, int listenerId) {
        this.listenerId = listenerId;
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // Each cast must match listenerId; a fragment of the other type throws ClassCastException
        // here.
        switch (this.listenerId) {
            case 0:
                expand((UpdatePostalCodeBottomSheetFragment) this.fragment);
                return;
            default:
                expand((AskQuestionBottomSheetFragment) this.fragment);
                return;
        }
    }

    /**
     * Both sheets open fully expanded once shown; a fragment without a dialog is left alone.
     */
    private static void expand(BottomSheetDialogFragment sheet) {
        if (sheet.getDialog() == null) {
            return;
        }
        // The dialog must be a BottomSheetDialog. The design_bottom_sheet view found inside it
        // carries the BottomSheetBehavior whose state is set on the next line.
        FrameLayout bottomSheet = ((BottomSheetDialog) sheet.getDialog()).findViewById(com.google.android.material.R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
