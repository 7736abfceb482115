/*
 * Builds styled text for labels. It offers spans that recolor a range and draw it in a bold face
 * loaded from app assets, and a clickable span that colors and fake-bolds its range. Helpers
 * format a string resource, find the inserted value in the result, wrap that range in the bold
 * span and set the text on the view. Ranges are found with indexOf, so only the first match of a
 * piece of text is ever styled.
 */
package br.com.talbetra.ui.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;

import br.com.talbetra.ui.R;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

public class StyleUtils{

	/**
	 * Reads the asset path from a string resource and creates the Typeface from assets anew on
	 * every call, then sets both the color and the face on the paint it is given.
	 */
	private static void applyBoldAndColor(Context context, TextPaint textPaint, int color) {

        Typeface roboto = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.roboto_bold));

        textPaint.setColor(color);
        textPaint.setTypeface(roboto);
	}

    /**
     * The NORMAL style passed to the super constructor has no effect, because both overrides
     * replace StyleSpan's own behavior. Setting the same face in updateMeasureState as in
     * updateDrawState makes layout measure widths with the bold face, so the drawn text fits the
     * measured line.
     */
    public static StyleSpan getBoldStyleSpan(final Context context, final int color) {

        return new StyleSpan(Typeface.NORMAL){

            @Override
            public void updateDrawState(TextPaint textPaint) {

                applyBoldAndColor(context, textPaint, color);
            }

            @Override
            public void updateMeasureState(TextPaint textPaint) {

                applyBoldAndColor(context, textPaint, color);
            }
        };
    }

    public static ClickableSpan getClickableSpan(final Context context, final int color, final View.OnClickListener listener) {

        return new ClickableSpan(){

            // A ClickableSpan is not measured: it is drawn in the measured face, emboldened, so that the link ends where its line was measured.
            @Override
            public void updateDrawState(TextPaint textPaint) {

                textPaint.setColor(color);
                textPaint.setFakeBoldText(true);
            }

            @Override
            public void onClick(View view) {

                // A null listener leaves the span styled but inert when tapped.
                if (listener != null) {

                    listener.onClick(view);
                }
            }
        };
    }

    /**
     * Each term bolds only its first occurrence, and terms that are not found are skipped. Every
     * search runs over the whole text, so a repeated term bolds the same range again.
     */
    public static void setBoldForPath(Spannable spannable, String[] textArray){
		
		for (int i = 0; i < textArray.length; i++) {
			
			String term = textArray[i];

			int startIndex = spannable.toString().indexOf(term);

			if (startIndex == -1) {

				continue;
			}

			spannable.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex+term.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

	}
	
	/**
	 * The value is located by its first occurrence, so literal text before the placeholder that
	 * equals the value gets the span instead: formatting "Page 1 of %1$s" with "1" gives "Page 1
	 * of 1" and bolds index 5. If the value does not appear in the result, the text is set
	 * unstyled.
	 */
	public static void setBoldValue(Context context, NStyleTextView view, int resId, String value, int color) {

        String stringToSet = context.getString(resId, value);

        SpannableStringBuilder builder = new SpannableStringBuilder(stringToSet);
		int valueIndex = builder.toString().indexOf(value);

		if (valueIndex >= 0) {

            builder.setSpan(getBoldStyleSpan(context, color), valueIndex, valueIndex + value.length(), 0);
		}

		view.setText(builder);
	}

	
	public static void setStartValueBold(Context context, NStyleTextView view, int resId, String value, int color) {

        String stringToSet = context.getString(resId, value);

        SpannableStringBuilder builder = new SpannableStringBuilder(stringToSet);
		// Bolds everything before the last value.length() characters, which matches the text ahead
		// of the value only when the placeholder ends the resource: "Total: %1$s" with "10" gives
		// length 9, so 0..7 ("Total: ") is bolded.
		int initValue = stringToSet.length() - value.length();

        builder.setSpan(getBoldStyleSpan(context, color), 0, initValue, 0);

		view.setText(builder);
	}
	
	/**
	 * Only value1 is searched for and bolded; value2 is formatted in as plain text.
	 */
	public static void setBoldValue(Context context, NStyleTextView view, int resId, String value1, String value2, int color) {

        String stringToSet = context.getString(resId, value1, value2);

        SpannableStringBuilder builder = new SpannableStringBuilder(stringToSet);
		int valueIndex = builder.toString().indexOf(value1);

		if (valueIndex >= 0) {

            builder.setSpan(getBoldStyleSpan(context, color), valueIndex, valueIndex + value1.length(), 0);
		}
		
		view.setText(builder);
	}

    /**
     * start is inclusive and end exclusive, and both must lie within stringToSet.
     */
    public static SpannableStringBuilder setBoldValues(Context context, String stringToSet, int start, int end, int color) {

        SpannableStringBuilder builder = new SpannableStringBuilder(stringToSet);

        builder.setSpan(getBoldStyleSpan(context, color), start, end, 0);

        return builder;
    }
}
