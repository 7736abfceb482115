/*
 * Static helpers that build drawables and colour state lists and apply them to views. They cover
 * stroked backgrounds (solid or dashed), ripples wrapped around a view's current background, a
 * status bar filler view, and tints for images, icons, bottom navigation items and switches.
 * Widths and radii given as dp go through NStyleUtils.convertDpToPixel with the display density
 * before they reach a drawable. Colour strings go to Color.parseColor, which throws
 * IllegalArgumentException on an unparseable value, so callers of createColorSelector and
 * applyRipple must pass valid colours; the tint helpers screen their colours with
 * NStyleUtils.validateColor first. Nothing is kept between calls.
 */
package br.com.talbetra.ui.custom.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import br.com.talbetra.ui.custom.customview.NStyleBottomNavigationView;
import br.com.talbetra.ui.custom.customview.NStyleIconView;

public class ViewUtils {

    /**
     * Only the stroke width is converted with the density; the radii array goes to
     * GradientDrawable as given. It must therefore already be in pixels and hold eight values, an
     * x,y pair per corner, clockwise from top-left.
     */
    public static void applyStrokeBackgroundSolid(View view, int backgroundColor, int strokeColor, int strokeWidth, @NonNull float[] cornerRaius) {
        float density = view.getContext().getResources().getDisplayMetrics().density;

        int strokeWidthInPixels = NStyleUtils.convertDpToPixel(density, String.valueOf(strokeWidth));

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(cornerRaius);
        drawable.setStroke(strokeWidthInPixels, strokeColor);
        drawable.setColor(backgroundColor);

        view.setBackground(drawable);
    }

    /**
     * Two layers: the flat colour at index 0 is drawn first and the dashed outline at index 1 is
     * drawn over it. RoundRectShape needs at least eight outer radii; with null inset and inner
     * radii it is a plain outline.
     */
    public static void applyStrokeBackgroundDotted(View view, int backgroundColor, int strokeColor, int strokeWidth, @NonNull float[] cornerRaius) {
        float density = view.getContext().getResources().getDisplayMetrics().density;

        int strokeWidthInPixels = NStyleUtils.convertDpToPixel(density, String.valueOf(strokeWidth));

        Drawable[] drawables = new Drawable[2];
        ShapeDrawable shape = new ShapeDrawable(new RoundRectShape(cornerRaius, null, null));
        shape.getPaint().setColor(strokeColor);
        shape.getPaint().setStyle(Paint.Style.STROKE);
        shape.getPaint().setStrokeWidth(strokeWidthInPixels);
        // Dash lengths are raw pixels, not scaled by density: 15 on, 15 off, with a phase of 10
        // into the pattern, so the first dash shows only 5 px.
        shape.getPaint().setPathEffect(new DashPathEffect(new float[]{15, 15}, 10));

        drawables[1] = shape;
        // The colour layer fills the whole rectangle, so only the outline follows the radii and
        // the fill's corners stay square.
        drawables[0] = new ColorDrawable(backgroundColor);
        view.setBackground(new LayerDrawable(drawables));
    }

    /**
     * Wraps the view's current background in a RippleDrawable, so the existing look stays under
     * the touch ripple. A view with no background gets a transparent shape with the given eight
     * radii as content instead. A second call wraps the first RippleDrawable in another one.
     */
    public static void applyRipple(View view, String rippleColor, float[] cornerRaius) {
        int color = Color.parseColor(rippleColor);
        Drawable content = view.getBackground();

        if (view.getBackground() == null) {
            content = getGradientDrawable(Color.TRANSPARENT, cornerRaius);
        }

        ColorStateList csl = ColorStateList.valueOf(color);
        view.setBackground(new RippleDrawable(csl, content, null));
    }

    /**
     * Same as the three-argument overload, but with all eight radii at zero, so the corners are
     * square.
     */
    public static void applyRipple(View view, String rippleColor) {
        int color = Color.parseColor(rippleColor);
        Drawable content = view.getBackground();

        if (view.getBackground() == null) {
            content = getGradientDrawable(Color.TRANSPARENT, new float[]{0, 0, 0, 0, 0, 0, 0, 0});
        }

        ColorStateList csl = ColorStateList.valueOf(color);
        view.setBackground(new RippleDrawable(csl, content, null));
    }

    /**
     * The first argument becomes the fill colour, and setStroke(0, 0) gives a zero-width stroke.
     */
    @NonNull
    private static GradientDrawable getGradientDrawable(int rippleColor, float[] cornerRaius) {
        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadii(cornerRaius);
        gd.setColor(rippleColor);
        gd.setStroke(0, 0);
        return gd;
    }

    @Deprecated
    @NonNull
    private static GradientDrawable getGradientDrawable(int rippleColor, int cornerRaius) {
        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(cornerRaius);
        gd.setColor(rippleColor);
        return gd;
    }

    /**
     * Returns a detached View, full width and as tall as NStyleUtils.getStatusBarHeight reports.
     * The caller must add it to a parent.
     */
    public static View getStatusBarView(Context context, int colorStatusBar) {
        View view = new View(context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, NStyleUtils.getStatusBarHeight(context));
        view.setBackgroundColor(colorStatusBar);
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * ColorStateList uses the first state spec that matches, and the empty spec matches every
     * state. The checked entry must therefore come first; in the other order the unselected colour
     * would always win.
     */
    public static ColorStateList createColorSelector(String selectedColor, String unselectedColor) {
        int[][] states = new int[][]{
                {android.R.attr.state_checked},
                {}
        };

        int[] colors = new int[]{
                Color.parseColor(selectedColor),
                Color.parseColor(unselectedColor)
        };

        return new ColorStateList(states, colors);
    }

    /**
     * Both entries parse the same string, so the list gives one colour whether checked or not.
     */
    public static ColorStateList createColorSelector(String selectedColor) {
        int pressedColor = Color.parseColor(selectedColor);
        int normalColor = Color.parseColor(selectedColor);

        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[]{}
        };

        int[] colors = new int[]{
                pressedColor,
                normalColor
        };

        return new ColorStateList(states, colors);
    }

    /**
     * An invalid colour string is ignored. With a background, only the background is tinted with
     * SRC_ATOP, which paints the colour over its opaque pixels and keeps its transparency. Without
     * one, ImageView.setColorFilter(int) tints the image content in the same mode.
     */
    public static void setBackgroundColorImageView(ImageView iv, String rippleColor) {
        if (!NStyleUtils.validateColor(rippleColor)) {
            return;
        }

        int color = Color.parseColor(rippleColor);

        if (iv.getBackground() != null) {
            iv.getBackground().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        } else {
            iv.setColorFilter(color);
        }
    }

    public static void setTintColorIconView(NStyleIconView iconView, String rippleColor) {
        if (!NStyleUtils.validateColor(rippleColor)) {
            return;
        }

        int color = Color.parseColor(rippleColor);
        iconView.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
    }

    /**
     * There are three outcomes. If both colours are valid, icons and text get checked and
     * unchecked colours. If only the selected colour is valid, it is used in every state. If only
     * the unselected colour is valid, or neither is, nothing changes. Icons and text share one
     * ColorStateList.
     */
    public static void setItemsColor(NStyleBottomNavigationView nStyleBottomNavigationView, String selectedItemTintColor, String unselectedItemTintColor) {
        if (NStyleUtils.validateColor(selectedItemTintColor) && NStyleUtils.validateColor(unselectedItemTintColor)) {
            ColorStateList iconColorState = createColorSelector(
                    selectedItemTintColor,
                    unselectedItemTintColor
            );

            nStyleBottomNavigationView.setItemIconTintList(iconColorState);
            nStyleBottomNavigationView.setItemTextColor(iconColorState);
        } else if (NStyleUtils.validateColor(selectedItemTintColor)) {
            ColorStateList colorSelectedState = createColorSelector(
                    selectedItemTintColor
            );

            nStyleBottomNavigationView.setItemIconTintList(colorSelectedState);
            nStyleBottomNavigationView.setItemTextColor(colorSelectedState);
        }
    }

    /**
     * Passes the string and the context's density to NStyleUtils.convertDpToPixel and returns its
     * result. A null context returns 0 rather than throwing.
     */
    public static int pxToDp(Context context, String px) {

        if (context != null) {
            return NStyleUtils.convertDpToPixel(
                    context.getResources().getDisplayMetrics().density,
                    px);
        }

        return 0;
    }

    @Deprecated
    public static void applyStrokeBackgroundSolid(View view, int backgroundColor, int strokeColor, int strokeWidth, int cornerRaius) {
        float density = view.getContext().getResources().getDisplayMetrics().density;

        int strokeWidthInPixels = NStyleUtils.convertDpToPixel(density, String.valueOf(strokeWidth));
        int cornerRaiusInPixels = NStyleUtils.convertDpToPixel(density, String.valueOf(cornerRaius));

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(new float[] {cornerRaiusInPixels, cornerRaiusInPixels, cornerRaiusInPixels, cornerRaiusInPixels,
                cornerRaiusInPixels, cornerRaiusInPixels, cornerRaiusInPixels, cornerRaiusInPixels});
        drawable.setStroke(strokeWidthInPixels, strokeColor);
        drawable.setColor(backgroundColor);

        view.setBackground(drawable);
    }

    @Deprecated
    public static void applyStrokeBackgroundDotted(View view, int backgroundColor, int strokeColor, int strokeWidth, int cornerRaius) {
        float density = view.getContext().getResources().getDisplayMetrics().density;

        int strokeWidthInPixels = NStyleUtils.convertDpToPixel(density, String.valueOf(strokeWidth));
        int cornerRaiusInPixels = NStyleUtils.convertDpToPixel(density, String.valueOf(cornerRaius));

        Drawable[] drawables = new Drawable[2];
        ShapeDrawable shape = new ShapeDrawable(new RoundRectShape(new float[] {cornerRaiusInPixels, cornerRaiusInPixels, cornerRaiusInPixels, cornerRaiusInPixels,
                cornerRaiusInPixels, cornerRaiusInPixels, cornerRaiusInPixels, cornerRaiusInPixels}, null, null));
        shape.getPaint().setColor(strokeColor);
        shape.getPaint().setStyle(Paint.Style.STROKE);
        shape.getPaint().setStrokeWidth(strokeWidthInPixels);
        shape.getPaint().setPathEffect(new DashPathEffect(new float[]{15, 15}, 10));

        drawables[1] = shape;
        drawables[0] = new ColorDrawable(backgroundColor);
        view.setBackground(new LayerDrawable(drawables));
    }

    @Deprecated
    public static void applyRipple(View view, String rippleColor, String cornerRaius) {
        int color = Color.parseColor(rippleColor);

        float density = view.getContext().getResources().getDisplayMetrics().density;

        int cornerRaiusInPixels = NStyleUtils.convertDpToPixel(density, String.valueOf(cornerRaius));

        Drawable content = view.getBackground();
        if (view.getBackground() == null) {
            content = getGradientDrawable(Color.TRANSPARENT, cornerRaiusInPixels);
        }

        ColorStateList csl = ColorStateList.valueOf(color);
        view.setBackground(new RippleDrawable(csl, content, null));
    }

    @Deprecated
    public static void applyBackground(View view, int backgroundColor) {
        Drawable solidLayer = new ColorDrawable(backgroundColor);

        Drawable background  = !(view.getBackground() == null) ? new LayerDrawable(new Drawable[] {view.getBackground(), solidLayer}) : solidLayer;

        // This repeats the ternary's test, so the casts run only when background really is the
        // LayerDrawable. Zero insets stretch both layers to full bounds.
        if (view.getBackground() != null) {
          ((LayerDrawable) background).setLayerInset(0, 0, 0, 0, 0);
          ((LayerDrawable) background).setLayerInset(1, 0, 0, 0, 0);
        }

        view.setBackground(background);

    }

    /**
     * Thumb and track each get a checked-first list, for the ordering reason given at
     * createColorSelector. When a colour fails validation, the literal defaults here stay in
     * place.
     */
    public static void applyColorSwitch(SwitchCompat compat, String colorOff, String colorOn) {

        int[][] states = new int[][] {new int[] { android.R.attr.state_checked}, new int[] {}};
        int offThumb = Color.parseColor("#F1F1F1");
        int offTrack = Color.parseColor("#4D000000");
        int onThumb, onTrack, alpha;

        if (NStyleUtils.validateColor(colorOff)) {
            offThumb = Color.parseColor(colorOff);
        }

        onThumb = Color.BLACK;

        if (NStyleUtils.validateColor(colorOn)) {
            onThumb = Color.parseColor(colorOn);
        }

        // For example, colorOn "#FF0000" gives onTrack 0x4DFF0000. 77 is 0x4D, the same alpha as
        // the default off track.
        alpha = 77;

        // checked track: the checked thumb colour at alpha 77
        onTrack = Color.argb(alpha, Color.red(onThumb), Color.green(onThumb), Color.blue(onThumb));

        int[] colorsThumb = new int[] {onThumb, offThumb};
        int[] colorsTrack = new int[] {onTrack, offTrack};

        // The tints go onto the drawables the switch already holds, so both must exist at this
        // point.
        compat.getThumbDrawable().setTintList(new ColorStateList(states, colorsThumb));
        compat.getTrackDrawable().setTintList(new ColorStateList(states, colorsTrack));
    }

}
