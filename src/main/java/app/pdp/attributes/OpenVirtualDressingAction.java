/*
 * Kotlin no-argument callback for the virtual dressing room whose behaviour and result are chosen
 * by label.
 */
package app.pdp.attributes;

import android.os.Bundle;

import br.com.talbetra.analytics.JavaWrapperSendAnalytics;

import kotlin.jvm.functions.Function0;

public final class OpenVirtualDressingAction implements Function0 {
    public final int label;
    public final String mPathSubHome;

    public OpenVirtualDressingAction(String pathSubHome, int label) {
        this.label = label;
        this.mPathSubHome = pathSubHome;
    }

    @Override
    public final Object invoke() {
        // Label 0 sends the open_virtual_dressing_room analytics event and returns null; any other
        // label, for example 1, returns a new Bundle holding mPathSubHome under the key
        // "mPathSubHome".
        switch (this.label) {
            case 0:
                JavaWrapperSendAnalytics.gaOpenVirtualDressingRoom(
                        this.mPathSubHome,
                        "open_virtual_dressing_room");
                return null;
            default:
                Bundle bundle = new Bundle();
                bundle.putString("mPathSubHome", this.mPathSubHome);
                return bundle;
        }
    }
}
