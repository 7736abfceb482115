package summary;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.talbetra.ui.custom.customview.NStyleTextView;

import summarypresenter.SummaryPresenter;

/**
 * The order's values: a header line, one row per value (label and amount) and a footer text.
 */
public class BaseSummaryView extends LinearLayout implements SummaryView {

    public final SummaryPresenter presenter;
    public final TextView headerView;
    public final LinearLayout rowsContainer;
    public final TextView footerText;

    public BaseSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headerView = new NStyleTextView(context);
        headerView.setVisibility(GONE);
        rowsContainer = new LinearLayout(context);
        rowsContainer.setOrientation(VERTICAL);
        footerText = new NStyleTextView(context);
        addView(headerView);
        addView(rowsContainer);
        addView(footerText);
        presenter = new SummaryPresenter(this);
    }

    @Override
    public void addRow(String label, String value, boolean bold) {
        LinearLayout row = new LinearLayout(getContext());
        TextView labelText = new NStyleTextView(getContext());
        TextView valueText = new NStyleTextView(getContext());
        labelText.setText(label);
        valueText.setText(value);
        valueText.setGravity(Gravity.END);
        if (bold) {
            labelText.setTypeface(labelText.getTypeface(), Typeface.BOLD);
            valueText.setTypeface(valueText.getTypeface(), Typeface.BOLD);
        }
        row.addView(labelText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        row.addView(valueText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        rowsContainer.addView(row);
    }

    @Override
    public void showHeader(String text) {
        headerView.setText(text);
        headerView.setVisibility(VISIBLE);
    }
}
