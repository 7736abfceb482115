/*
 * The stock tag view, a label with an optional count, which NSTagLayout builds when no listener
 * supplies a view. init overrides the method the NSTagView constructor calls, so mText and mCount
 * are assigned while the superclass constructor runs; giving those fields initializers would reset
 * them once it returns.
 */
package br.com.talbetra.ui.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import br.com.talbetra.ui.R;

public class NSTagDefaultView extends NSTagView {

    public TextView mText;
    public TextView mCount;
    private Object textColor;
    private Object countColor;

    public NSTagDefaultView(Context context) {
        super(context);
    }

    public NSTagDefaultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NSTagDefaultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The label-only form hides the count view, so it takes no space in the row.
     */
    public NSTagDefaultView bind(String labelText) {
        mText.setText(labelText);
        mCount.setVisibility(GONE);
        return this;
    }

    public NSTagDefaultView bind(String labelText, String labelCount) {
        mText.setText(labelText);
        // The count is inserted into the tag_view_text_count format string rather than shown as it
        // is.
        mCount.setText(getResources().getString(R.string.tag_view_text_count, labelCount));
        return this;
    }

    @Override
    public void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.tag, this, true);

        mText = findViewById(R.id.text);
        mCount = findViewById(R.id.count);
    }

    public void setCountColor(int color) {
        countColor = color;
        mCount.setTextColor(color);
    }

    public void setTextColor(int color) {
        textColor = color;
        mText.setTextColor(color);
    }
}
