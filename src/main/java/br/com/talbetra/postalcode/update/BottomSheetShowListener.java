package br.com.talbetra.postalcode.update;

import android.content.DialogInterface;

import br.com.talbetra.questionsanswers.ask.AskQuestionBottomSheetFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * One show listener serves two bottom sheets, and listenerId decides which fragment type the
 * stored reference is cast to.
 */
public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final int listenerId;
    public final Object fragment;

    public BottomSheetShowListener(BottomSheetDialogFragment bottomSheetDialogFragment, int i) {
        this.listenerId = i;
        this.fragment = bottomSheetDialogFragment;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // The fragment must match the ID: 0 expects UpdatePostalCodeBottomSheetFragment, and any
        // other value expects AskQuestionBottomSheetFragment. A mismatch throws
        // ClassCastException.
        switch (this.listenerId) {
            case 0:
                UpdatePostalCodeBottomSheetFragment.onDialogShow((UpdatePostalCodeBottomSheetFragment) this.fragment, dialogInterface);
                return;
            default:
                AskQuestionBottomSheetFragment.onShowAdjustContent((AskQuestionBottomSheetFragment) this.fragment, dialogInterface);
                return;
        }
    }
}
