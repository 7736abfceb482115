/*
 * Draws one bitmap, stretched to fill the drawable's bounds when they are set, or at its natural
 * size at the origin when they are empty. The width and height are captured once from the bitmap
 * and reported as both the intrinsic size and the minimum size. Alpha and colour filter are stored
 * on a single shared Paint, so they take effect on the next draw.
 */
package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class PlainBitmapDrawable extends Drawable {
  public Bitmap bitmap;
  public int width;
  public int height;
  public Paint paint;

  public PlainBitmapDrawable(Bitmap bitmap) {
    this.bitmap = bitmap;
    // The bitmap must be non-null here. Replacing the bitmap field later does not update width and
    // height.
    this.width = bitmap.getWidth();
    this.height = this.bitmap.getHeight();
    paint = new Paint();
    // Dithering and bitmap filtering smooth the result when the bitmap is scaled into bounds of a
    // different size.
    paint.setDither(true);
    paint.setFilterBitmap(true);
  }

  @Override public void draw(Canvas canvas) {
    // A recycled bitmap cannot be drawn, so the draw is skipped rather than attempted.
    if (bitmap == null || bitmap.isRecycled()) return;
    final Rect bounds = getBounds();
    if (!bounds.isEmpty()) {
      // A null source rect uses the whole bitmap, scaled to fit the bounds.
      canvas.drawBitmap(bitmap, null, bounds, paint);
    } else {
      canvas.drawBitmap(bitmap, 0, 0, paint);
    }
  }

  @Override public int getIntrinsicHeight() {
    return height;
  }

  @Override public int getIntrinsicWidth() {
    return width;
  }

  @Override public int getMinimumHeight() {
    return height;
  }

  @Override public int getMinimumWidth() {
    return width;
  }

  @Override public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
  }

  @Override public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
  }

  @Override public int getOpacity() {
    // Reported as translucent because the bitmap may carry alpha, and setAlpha can fade it.
    return PixelFormat.TRANSLUCENT;
  }
}
