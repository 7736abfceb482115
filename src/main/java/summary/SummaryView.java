package summary;

import android.content.Context;

/**
 * The order summary as its presenter fills it.
 */
public interface SummaryView {

    Context getContext();

    void addRow(String label, String value, boolean bold);

    void showHeader(String text);
}
