package app.more;

import androidx.activity.OnBackPressedCallback;

import talbetra.com.napps.more.MoreFragment;

public class BackPressHandler extends OnBackPressedCallback {

    public final MoreFragment fragment;

    public BackPressHandler(MoreFragment fragment, boolean enabled) {
        super(enabled);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        // With no menu webview, the press is passed to the activity's dispatcher, with this
        // callback disabled meanwhile so the dispatcher hands it to the next one.
        if (fragment.menuWebview == null) {
            setEnabled(false);
            fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
            setEnabled(true);
        } else if (!fragment.menuWebview.goBackIfPossible()) {
            // With no history left to go back through, the menu page is reloaded and the screen
            // stays open.
            fragment.menuWebview.loadMenuUrl();
        }
    }
}
