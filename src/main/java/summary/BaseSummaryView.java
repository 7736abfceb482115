/*
 * Builds a vertical summary in code: a hidden header, a container of rows and a footer text. It is
 * filled by a SummaryPresenter that it creates with itself as the view. bind clears the rows and
 * hands the checkout to the presenter, which calls back addRow once for each value.
 */
package summary;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.talbetra.ui.custom.customview.NStyleButton;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

import summarypresenter.SummaryPresenter;
import talbetra.com.napps.model.checkout.CheckoutResponse;

/**
 * The order's values: a header line, one row per value (label and amount) and a footer text.
 */
public class BaseSummaryView extends LinearLayout implements SummaryView {

    public final SummaryPresenter presenter;
    public final TextView headerView;
    public final LinearLayout rowsContainer;
    public final TextView footerText;
    /** The checkout card's own views (CheckoutSummaryModule_ binds them) and the checkout it shows. */
    public NStyleButton orderItemsButton;
    public LinearLayout summaryItems;
    public NStyleTextView footerInfoText;
    public CheckoutResponse checkoutResponse;

    public BaseSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headerView = new NStyleTextView(context);
        // The header stays hidden until showHeader gives it text, so a summary without one takes
        // no space.
        headerView.setVisibility(GONE);
        rowsContainer = new LinearLayout(context);
        rowsContainer.setOrientation(VERTICAL);
        footerText = new NStyleTextView(context);
        addView(headerView);
        addView(rowsContainer);
        addView(footerText);
        // Created after the child views, so every view field is already set when the presenter
        // calls back.
        presenter = new SummaryPresenter(this);
    }

    /** Lays out a checkout's values in place of the ones shown before. */
    public void bind(CheckoutResponse response) {
        checkoutResponse = response;
        // Old rows go first; without this each bind would append a second set of values under the
        // first.
        rowsContainer.removeAllViews();
        presenter.bindCheckout(response);
    }

    @Override
    public void addRow(String label, String value, boolean bold) {
        LinearLayout row = new LinearLayout(getContext());
        TextView labelText = new NStyleTextView(getContext());
        TextView valueText = new NStyleTextView(getContext());
        labelText.setText(label);
        valueText.setText(value);
        valueText.setGravity(Gravity.END);
        // Keeps the current typeface family and only adds the bold style; the presenter asks for
        // it on the total row.
        if (bold) {
            labelText.setTypeface(labelText.getTypeface(), Typeface.BOLD);
            valueText.setTypeface(valueText.getTypeface(), Typeface.BOLD);
        }
        // Both cells have width 0 and weight 1, so label and amount each take half the row
        // whatever their text length, and the amount is right-aligned within its half.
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
