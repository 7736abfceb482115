package app.cart;

import android.content.DialogInterface;

import talbetra.com.napps.core.BaseActivity;

/**
 * Is called when the addToCart fails. It sets an OK result on the activity and dismisses the dialog.
 */
public class GoToCartListener implements DialogInterface.OnClickListener {

    public final CartFragment fragment;

    public GoToCartListener(CartFragment cartFragment) {
        this.fragment = cartFragment;
    }

    /**
     * getContext() must be a BaseActivity; setResult(-1) is RESULT_OK. A detached fragment yields
     * null here and the call throws.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ((BaseActivity) this.fragment.getContext()).setResult(-1);
        dialogInterface.dismiss();
    }
}
