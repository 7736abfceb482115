/*
 * Long-press action provider that, when the long-press UI hides, focuses the overlay and installs
 * a BackKeyListener.
 */
package app.pdp;

import br.com.talbetra.nslongpress.view.LongPressWrapper;

public class OverlayHideCallback implements LongPressWrapper.ActionsProvider {

	public final DorveNiaOverlay overlay;

	public OverlayHideCallback(DorveNiaOverlay overlay) {
		this.overlay = overlay;
	}

	@Override
	public void onHide() {
		// The overlay must be focusable in touch mode for requestFocus to succeed and for back-key
		// events to reach it.
		overlay.setFocusableInTouchMode(true);
		overlay.requestFocus();

		overlay.setOnKeyListener(new BackKeyListener(overlay));
	}

	@Override
	public void onShow() {

	}
}
