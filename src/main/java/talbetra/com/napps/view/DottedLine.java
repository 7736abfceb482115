/*
 * A view that draws one vertical line down its horizontal center. The line is dashed gray by
 * default and can be redrawn dashed or solid in another color.
 */
package talbetra.com.napps.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.shoestock.R;

public class DottedLine extends View {

	public Paint paint;

	public DottedLine(final Context context, AttributeSet attrs) {
		super(context, attrs);
		initDashed(ContextCompat.getColor(getContext(), R.color.gray20Color));
	}

	public void initDashed(int color){
		paint = new Paint();
		paint.setColor(color);
		paint.setStrokeWidth(5);
		paint.setStyle(Paint.Style.FILL);
		// Alternates 6 px drawn with a 6 px gap, starting at phase 0.
		paint.setPathEffect(new DashPathEffect(new float[] { 6, 6 }, 0));
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		invalidate();
	}

	public void initSolid(int color){
		paint = new Paint();
		paint.setColor(color);
		paint.setStrokeWidth(5);
		paint.setStyle(Paint.Style.FILL);
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		invalidate();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Integer division picks the center column, so a width of 11 gives x 5. The line spans the
		// view's full height.
		canvas.drawLine((getWidth() / 2), 0, (getWidth() / 2), getHeight(),
				paint);
	}
}
