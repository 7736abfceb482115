package auth;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;

import br.com.talbetra.ui.custom.customview.NStyleImageView;

/**
 * Shows an input's icon in its active style while the input holds text, and in its plain style
 * when it is empty.
 */
public class InputIconTextWatcher implements TextWatcher {
    public final Activity activity;
    public final NStyleImageView icon;
    public final String activeStyle;
    public final String inactiveStyle;

    public InputIconTextWatcher(Activity activity, NStyleImageView icon, String activeStyle, String inactiveStyle) {
        this.activity = activity;
        this.icon = icon;
        this.activeStyle = activeStyle;
        this.inactiveStyle = inactiveStyle;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        icon.setStyle(editable.length() > 0 ? activeStyle : inactiveStyle);
    }
}
