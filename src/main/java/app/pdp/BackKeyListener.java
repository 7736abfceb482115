/*
 * Dismisses the given overlay when the back key is released and consumes that event; any other key
 * event is returned unhandled.
 */
package app.pdp;

import android.view.KeyEvent;
import android.view.View;

public class BackKeyListener implements View.OnKeyListener {
	public final DorveNiaOverlay overlay;

	public BackKeyListener(DorveNiaOverlay overlay) {
		this.overlay = overlay;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			overlay.dismiss();
			return true;
		}

		return false;
	}
}
