package address;

import android.content.DialogInterface;

import talbetra.com.napps.myaddress.MyAddressActivity;

/**
 * Positive button of the "remove address" dialog: removes the address the screen shows.
 */
public class DeleteAddressListener implements DialogInterface.OnClickListener {

    private final MyAddressActivity activity;

    public DeleteAddressListener(MyAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.mPresenter.removeAddress(activity.mAddress);
    }
}
