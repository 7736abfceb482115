/*
 * Kotlin no-argument callback for opening the size table whose result depends on label: label 0
 * sends the open_table_size analytics event for pageName and returns null, and any other label
 * returns pageName itself.
 */
package app.pdp.attributes;

import br.com.talbetra.analytics.JavaWrapperSendAnalytics;

import kotlin.jvm.functions.Function0;

public final class OpenTableSizeAction implements Function0 {
    public final int label;
    public final String pageName;

    public OpenTableSizeAction(String pageName, int label) {
        this.label = label;
        this.pageName = pageName;
    }

    @Override
    public final Object invoke() {
        switch (this.label) {
            case 0:
                JavaWrapperSendAnalytics.gaOpenTableSize(
                        this.pageName,
                        "open_table_size");
                return null;
            default:
                return this.pageName;
        }
    }
}
