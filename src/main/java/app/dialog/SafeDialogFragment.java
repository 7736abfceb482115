package app.dialog;

import androidx.fragment.app.DialogFragment;

import talbetra.com.napps.core.BaseActivity;

/**
 * A wrapper class that avoids showing a dialog when a parent activity is finishing
 */
public class SafeDialogFragment extends DialogFragment {

    /**
     * Show dialog only if the activity is alive
     *
     * @param activity parent activity
     */
    public synchronized SafeDialogFragment showDialog(BaseActivity activity) {
        // Any exception from show, including one from a state change during the call, is swallowed
        // and nothing is shown.
        try {
            if (activity != null && !activity.isFinishing()) {
                // The tag is the simple class name, so every instance of one subclass shares a
                // tag.
                show(activity.getSupportFragmentManager(), getClass().getSimpleName());
            }
        } catch (Exception ignored) {
            // failures while showing the dialog are ignored
        }
        // Returns this even when nothing was shown, so calls can be chained.
        return this;
    }
}
