/*
 * Reads a shared style configuration of named styles, each a list of string properties, and
 * applies it to Android views. The static init and update methods build or parse that
 * configuration, store it through SharedPreferencesManager and keep it in the static sStyleable
 * field; update also broadcasts through UpdateBroadcastReceiver. View code gets the singleton from
 * getsInstance and calls the apply overload for its view type with a style name. Each overload
 * looks the style up in sStyleable and turns properties such as colors, dp sizes and fonts into
 * view setters, combining private helpers for size, margins, padding, visibility, stroke
 * backgrounds, ripple and text. A configuration must be loaded or stored before apply runs, or
 * most overloads return without change.
 */
package br.com.talbetra.ui.custom.manager;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import br.com.talbetra.model.config.Styles;
import br.com.talbetra.model.ui.Property;
import br.com.talbetra.ui.custom.broadcast.UpdateBroadcastReceiver;
import br.com.talbetra.ui.custom.customview.NStyleAutoCompleteTextView;
import br.com.talbetra.ui.custom.customview.NStyleBottomNavigationView;
import br.com.talbetra.ui.custom.customview.NStyleButton;
import br.com.talbetra.ui.custom.customview.NStyleButtonIcon;
import br.com.talbetra.ui.custom.customview.NStyleConstraintLayout;
import br.com.talbetra.ui.custom.customview.NStyleEditText;
import br.com.talbetra.ui.custom.customview.NStyleFloatingActionButton;
import br.com.talbetra.ui.custom.customview.NStyleIconView;
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleLinearLayout;
import br.com.talbetra.ui.custom.customview.NStyleRangeSlider;
import br.com.talbetra.ui.custom.customview.NStyleRelativeLayout;
import br.com.talbetra.ui.custom.customview.NStyleStatusBar;
import br.com.talbetra.ui.custom.customview.NStyleSwipeRefreshLayout;
import br.com.talbetra.ui.custom.customview.NStyleTabLayout;
import br.com.talbetra.ui.custom.customview.NStyleTextInputLayout;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.ui.custom.customview.NStyleToolbar;
import br.com.talbetra.ui.custom.customview.NStyleView;
import br.com.talbetra.ui.custom.model.Styleable;
import br.com.talbetra.ui.custom.utils.ImageUtils;
import br.com.talbetra.ui.custom.utils.NStyleUtils;
import br.com.talbetra.ui.custom.utils.ViewUtils;

import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Field;
import java.util.List;

import timber.log.Timber;

/**
 * The class holds no per-instance state, since every method works from the static configuration.
 * The view argument's static type picks the apply overload at compile time.
 */
public class StyleManager {

    /**
     * Set true by register and by the Styles form of init, and false by unregister. Being public
     * and static, it is one switch for the whole process.
     */
    public static boolean REGISTER_UPDATE = true;
    private static final String TAG = "StyleManager";
    /**
     * Created lazily by getsInstance. Since the instance has no fields of its own, all callers
     * share the static configuration below.
     */
    private static StyleManager sInstance;
    /**
     * The configuration that every style lookup reads. Either init replaces it. It is reloaded
     * from SharedPreferences when getsInstance first creates the instance, and when
     * getsStoreConfiguration finds it null.
     */
    private static Styleable sStyleable;

    /**
     * Builds the configuration from already-parsed styles and properties and sets it in memory at
     * once, then stores its JSON form. If replaceColorsJson or the write throws, the failure is
     * only logged, and sStyleable still holds the object built here.
     */
    public static void init(Styles configuration, List<Property> properties, Context context) {
        // Updates are re-enabled each time a configuration is supplied this way.
        REGISTER_UPDATE = true;

        sStyleable = new Styleable();
        sStyleable.setStyles(configuration);
        sStyleable.setProperties(properties);

        try {
            // replaceColorsJson produces the JSON string that is persisted; what it replaces is
            // decided inside NStyleUtils.
            String json = NStyleUtils.replaceColorsJson(sStyleable);
            SharedPreferencesManager.setStyleableConfiguration(context, json);
        } catch (Exception e) {
            Timber.tag(TAG).w(e, "There is no replace Colors Json ");
        }
    }

    /**
     * Parses a JSON configuration, passes it through replaceColorsJson and stores the result. It
     * then reloads sStyleable from storage and initializes PropertiesManager with the same
     * context. A blank string changes nothing, but a null string throws from trim(), which runs
     * before the try. A failure before the reload is logged together with the JSON and leaves the
     * previous sStyleable in place.
     */
    public static void init(String jsonConfiguration, Context context) {
        if (!jsonConfiguration.trim().isEmpty()) {
            try {
                Styleable styleable = SharedPreferencesManager.GSON.fromJson(jsonConfiguration, Styleable.class);
                // The parameter is reused: from here on it holds the normalized JSON, and that is
                // what gets stored and, on a later failure, logged.
                jsonConfiguration = NStyleUtils.replaceColorsJson(styleable);
                SharedPreferencesManager.setStyleableConfiguration(context, jsonConfiguration);
                // Reading the configuration back from storage, instead of keeping the first parse,
                // makes sStyleable come from the stored JSON.
                sStyleable = SharedPreferencesManager.getStyleableConfiguration(context);
                PropertiesManager.init(context);
            } catch (Exception e) {
                Timber.tag(TAG).w(e, "There is no parse json\n" + jsonConfiguration);
            }
        }
    }

    /**
     * Only flips the flag. Unlike unregister, it sends no broadcast.
     */
    public static void register() {
        REGISTER_UPDATE = true;
    }

    /**
     * Clears the flag first, then sends the unregister notice through UpdateBroadcastReceiver.
     */
    public static void unregister(Context context) {
        REGISTER_UPDATE = false;
        UpdateBroadcastReceiver.notifyUnregisterReceived(context);
    }

    /**
     * Runs init, then broadcasts so receivers of UpdateBroadcastReceiver hear of new styles. The
     * broadcast is sent even if storing failed, because init only logs errors.
     */
    public static void update(Styles configuration, List<Property> properties, Context context) {
        init(configuration, properties, context);
        UpdateBroadcastReceiver.notifyMessageReceived(context);
    }

    /**
     * String form of update. The broadcast goes out even when the JSON was blank or failed to
     * parse, so receivers may re-apply a configuration that did not change.
     */
    public static void update(String jsonConfiguration, Context context) {
        init(jsonConfiguration, context);
        UpdateBroadcastReceiver.notifyMessageReceived(context);
    }

    /**
     * Creates the singleton on the first call, and only then loads sStyleable from
     * SharedPreferences. That load replaces any in-memory configuration init set earlier with the
     * stored copy. Later calls return the same instance without reloading.
     */
    public static StyleManager getsInstance(Context context) {
        if (sInstance == null) {
            sInstance = new StyleManager();
            sStyleable = SharedPreferencesManager.getStyleableConfiguration(context);
        } return sInstance;
    }

    /**
     * Returns the shared configuration and reads storage only when the field is null. The
     * style-name apply overloads treat a null result as "nothing configured" and return early.
     */
    public Styleable getsStoreConfiguration(Context context) {
        if (sStyleable == null)
            sStyleable = SharedPreferencesManager.getStyleableConfiguration(context);
        return sStyleable;
    }


    /**
     * Reads the style name a custom view declares in XML. attributes is the styleable attribute
     * array and index is the position of the name attribute within it. The TypedArray is recycled
     * before returning, and a missing attribute yields an empty string instead of null.
     */
    public String getStyleName(Context context, AttributeSet attrs, int[] attributes, int index) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, attributes);
        String styleName = typedArray.getString(index);
        typedArray.recycle();

        if (styleName == null) {
            Timber.tag(String.format("Class %s", TAG)).w("There is no style name empty.");
            styleName = "";
        }

        return styleName;
    }

    /**
     * Finds styleName in sStyleable through NStyleUtils.getThemeProperty. A null result means the
     * style is absent, and callers then skip styling. An empty list is only logged and still
     * returned; callers handle it like any other list, except apply(NStyleTabLayout), which stops
     * on empty.
     */
    private List<Property> getStyleProperties(String styleName) {
        List<Property> properties = NStyleUtils.getThemeProperty(styleName, sStyleable);

        if (properties == null) {
            Timber.tag(String.format("Class %s", TAG)).w(String.format("There is no style %s in the json configuration.", styleName));
        } else if (properties.isEmpty()) {
            Timber.tag(String.format("Class %s", TAG)).w(String.format("There is style %s that is empty in the json configuration.", styleName));
        } return properties;
    }

    /**
     * Sets only the padding sides the style defines, in dp scaled by the display density, and
     * keeps the view's current value on the other sides. Each setPadding call rereads the other
     * three sides, so a side set earlier in this method is preserved by the later calls.
     */
    private void applyPadding(View view, List<Property> properties) {
        String paddingBottom = NStyleUtils.getProperty("paddingBottom", properties);
        String paddingTop = NStyleUtils.getProperty("paddingTop", properties);
        String paddingLeft = NStyleUtils.getProperty("paddingLeft", properties);
        String paddingRight = NStyleUtils.getProperty("paddingRight", properties);

        // Density is passed along so convertDpToPixel can scale each dp string to pixels.
        float variableDp = view.getContext().getResources().getDisplayMetrics().density;

        if (paddingBottom != null)
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), NStyleUtils.convertDpToPixel(variableDp, paddingBottom));

        if (paddingTop != null)
            view.setPadding(view.getPaddingLeft(), NStyleUtils.convertDpToPixel(variableDp, paddingTop), view.getPaddingRight(), view.getPaddingBottom());

        if (paddingLeft != null)
            view.setPadding(NStyleUtils.convertDpToPixel(variableDp, paddingLeft), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());

        if (paddingRight != null)
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), NStyleUtils.convertDpToPixel(variableDp, paddingRight), view.getPaddingBottom());
    }

    /**
     * Touches only views whose layout params are MarginLayoutParams; any other params are left as
     * they are. Width and height are converted from dp with TypedValue.applyDimension and
     * truncated to int. A value of 48 at density 2.0 gives 96.0, cast to 96, and 15 at density 1.5
     * gives 22.5, cast to 22. Minimum sizes are set on the view itself, while width, height and
     * margins go into the params.
     */
    private void applyLayout(View view, List<Property> properties) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mMarginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

            String height = NStyleUtils.getProperty("height", properties);
            String width = NStyleUtils.getProperty("width", properties);

            // Only a number converted to dp is written here, so the style sets a fixed height in
            // pixels.
            if (height != null)
                mMarginLayoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, NStyleUtils.convertStringToNumber(height), view.getContext().getResources().getDisplayMetrics());

            if (width != null)
                mMarginLayoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, NStyleUtils.convertStringToNumber(width), view.getContext().getResources().getDisplayMetrics());

            String minHeight = NStyleUtils.getProperty("minHeight", properties);
            String minWidth = NStyleUtils.getProperty("minWidth", properties);

            if (minHeight != null)
                view.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, NStyleUtils.convertStringToNumber(minHeight), view.getContext().getResources().getDisplayMetrics()));

            if (minWidth != null)
                view.setMinimumWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, NStyleUtils.convertStringToNumber(minWidth), view.getContext().getResources().getDisplayMetrics()));

            String marginBottom = NStyleUtils.getProperty("marginBottom", properties);
            String marginTop = NStyleUtils.getProperty("marginTop", properties);
            String marginLeft = NStyleUtils.getProperty("marginLeft", properties);
            String marginRight = NStyleUtils.getProperty("marginRight", properties);

            float variableDp = view.getContext().getResources().getDisplayMetrics().density;

            // Same pattern as padding: each setMargins call rereads the other three margin fields,
            // so sides set earlier are kept.
            if (marginBottom != null)
                mMarginLayoutParams.setMargins(mMarginLayoutParams.leftMargin, mMarginLayoutParams.topMargin, mMarginLayoutParams.rightMargin, NStyleUtils.convertDpToPixel(variableDp, marginBottom));

            if (marginTop != null)
                mMarginLayoutParams.setMargins(mMarginLayoutParams.leftMargin, NStyleUtils.convertDpToPixel(variableDp, marginTop), mMarginLayoutParams.rightMargin, mMarginLayoutParams.bottomMargin);

            if (marginLeft != null)
                mMarginLayoutParams.setMargins(NStyleUtils.convertDpToPixel(variableDp, marginLeft), mMarginLayoutParams.topMargin, mMarginLayoutParams.rightMargin, mMarginLayoutParams.bottomMargin);

            if (marginRight != null)
                mMarginLayoutParams.setMargins(mMarginLayoutParams.leftMargin, mMarginLayoutParams.topMargin, NStyleUtils.convertDpToPixel(variableDp, marginRight), mMarginLayoutParams.bottomMargin);

            // Setting the params again makes the view request a new layout; changing the fields
            // alone would not.
            view.setLayoutParams(mMarginLayoutParams);
        }
    }


    /**
     * A view that is not yet attached can have null layout params, so sizing waits until its first
     * layout change. The listener removes itself before it applies, so it runs only once, even
     * though applyLayout then causes another layout pass.
     */
    private void verifyApplyChangeLayout(final View view, final List<Property> properties) {
        if (view.getLayoutParams() != null) {
            applyLayout(view, properties);
        } else {
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    view.removeOnLayoutChangeListener(this);
                    applyLayout(view, properties);
                }
            });
        }
    }

    /**
     * Accepts visible, invisible and gone in any letter case. Any other value, or no value, leaves
     * visibility unchanged.
     */
    private void setVisibilityView(View view, List<Property> properties) {
        String visibility = NStyleUtils.getProperty("visibility", properties);

        if (visibility != null) {
            switch (visibility.toLowerCase()) {
                case "visible":
                    view.setVisibility(View.VISIBLE);
                    break;
                case "invisible":
                    view.setVisibility(View.INVISIBLE);
                    break;
                case "gone":
                    view.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Returns the parsed color, or -1 when the property is missing; as an ARGB int, -1 is
     * 0xFFFFFFFF, opaque white. A malformed string makes Color.parseColor throw
     * IllegalArgumentException, which the tab layout overload catches.
     */
    private Integer colorByProperty(@NonNull String propertyName, List<Property> properties) {
        String colorString = NStyleUtils.getProperty(propertyName, properties);
        return (colorString == null) ? -1 : Color.parseColor(colorString);
    }

    /**
     * Shared base for most overloads: size and margins (maybe deferred), then padding, then
     * visibility. It never touches background or text; callers add those.
     */
    public void apply(View view, List<Property> properties) {
        verifyApplyChangeLayout(view, properties);
        applyPadding(view, properties);
        setVisibilityView(view, properties);
    }

    /**
     * Keeps the RGB of the color and replaces its alpha with a value from 0 to 255. For example,
     * "#FF0000" with alpha 112 becomes 0x70FF0000, which is red at about 44% opacity.
     */
    private int addAlphaToColor(String color, int alpha) {
        return Color.argb(alpha, Color.red(Color.parseColor(color)), Color.green(Color.parseColor(color)), Color.blue(Color.parseColor(color)));
    }

    /**
     * Draws the fill-and-stroke background and an optional ripple. An enabled view uses background
     * and borderColor. A disabled view uses backgroundDisabled and borderColorDisabled instead, so
     * with neither defined it keeps its current background. The enabled check happens only at call
     * time, so a later setEnabled needs a fresh apply before the colors switch.
     */
    private void applyBackground(View view, List<Property> properties, int typeBorder) {
        String borderColor = NStyleUtils.getProperty("borderColor", properties);
        String borderSize = NStyleUtils.getProperty("borderSize", properties);
        String backgroundColor = NStyleUtils.getProperty("background", properties);
        String feedbackColor = NStyleUtils.getProperty("feedbackColor", properties);
        String cornerRadius = NStyleUtils.getProperty("cornerRadius", properties);
        String cornerRadiusTop = NStyleUtils.getProperty("cornerRadiusTop", properties);
        String cornerRadiusBottom = NStyleUtils.getProperty("cornerRadiusBottom", properties);
        String cornerRadiusBottomLeft = NStyleUtils.getProperty("cornerRadiusBottomLeft", properties);
        String cornerRadiusBottomRight = NStyleUtils.getProperty("cornerRadiusBottomRight", properties);
        String cornerRadiusTopLeft = NStyleUtils.getProperty("cornerRadiusTopLeft", properties);
        String cornerRadiusTopRight = NStyleUtils.getProperty("cornerRadiusTopRight", properties);

        if (!view.isEnabled()) {
            backgroundColor = NStyleUtils.getProperty("backgroundDisabled", properties);
            borderColor = NStyleUtils.getProperty("borderColorDisabled", properties);
        }

        // Either color alone is enough. A color that fails validateColor becomes 0, which is fully
        // transparent, so a style with only a border gets a transparent fill.
        if (backgroundColor != null || borderColor != null) {
            int strokeColor;
            int fillColor;

            strokeColor = (NStyleUtils.validateColor(borderColor)) ? (Color.parseColor(borderColor)) : 0;
            fillColor = (NStyleUtils.validateColor(backgroundColor)) ? (Color.parseColor(backgroundColor)) : 0;

            // NStyleUtils.getRadius resolves the radii from the general, per-edge and per-corner
            // properties. The same array is passed to both the stroke and the ripple.
            float[] radius = NStyleUtils.getRadius(view.getContext(), cornerRadius, cornerRadiusTop, cornerRadiusBottom, cornerRadiusTopLeft, cornerRadiusBottomLeft, cornerRadiusTopRight, cornerRadiusBottomRight);
            // borderSize is converted as a plain number and handed on as pixels; unlike padding
            // and margins, it is not multiplied by density here.
            int borderSizePixel = NStyleUtils.convertStringToNumber(borderSize);

            // 121 picks the solid stroke and 122 the dotted one. With any other value no stroke
            // background is drawn, but the ripple step below still runs.
            if (typeBorder == 121) {
                ViewUtils.applyStrokeBackgroundSolid(view, fillColor, strokeColor, borderSizePixel, radius);
            } else if (typeBorder == 122) {
                ViewUtils.applyStrokeBackgroundDotted(view, fillColor, strokeColor, borderSizePixel, radius);
            }
            // The ripple is added only when feedbackColor is valid, and only inside this branch.
            // So a style with feedbackColor but no fill or border color gets no ripple.
            if (NStyleUtils.validateColor(feedbackColor))
                ViewUtils.applyRipple(view, feedbackColor, radius);
        }
    }

    /**
     * Variant for image and icon views. It runs only when both borderColor and background are
     * present, and it ignores the enabled state. It also picks the ripple shape: with cornerRadius
     * set, the ripple follows the radius array; otherwise the plain ViewUtils.applyRipple is used.
     */
    private void applyBackgroundImage(View view, List<Property> properties, int typeBorder) {
        String borderColor = NStyleUtils.getProperty("borderColor", properties);
        String borderSize = NStyleUtils.getProperty("borderSize", properties);
        String backgroundColor = NStyleUtils.getProperty("background", properties);
        String feedbackColor = NStyleUtils.getProperty("feedbackColor", properties);
        String cornerRadius = NStyleUtils.getProperty("cornerRadius", properties);
        String cornerRadiusTop = NStyleUtils.getProperty("cornerRadiusTop", properties);
        String cornerRadiusBottom = NStyleUtils.getProperty("cornerRadiusBottom", properties);
        String cornerRadiusBottomLeft = NStyleUtils.getProperty("cornerRadiusBottomLeft", properties);
        String cornerRadiusBottomRight = NStyleUtils.getProperty("cornerRadiusBottomRight", properties);
        String cornerRadiusTopLeft = NStyleUtils.getProperty("cornerRadiusTopLeft", properties);
        String cornerRadiusTopRight = NStyleUtils.getProperty("cornerRadiusTopRight", properties);

        if (borderColor != null && backgroundColor != null) {
            int strokeColor ;
            int fillColor;

            strokeColor = (NStyleUtils.validateColor(borderColor)) ? (Color.parseColor(borderColor)) : 0;
            fillColor = (NStyleUtils.validateColor(backgroundColor)) ? (Color.parseColor(backgroundColor)) : 0;

            float[] radius = NStyleUtils.getRadius(view.getContext(), cornerRadius, cornerRadiusTop, cornerRadiusBottom, cornerRadiusTopLeft, cornerRadiusBottomLeft, cornerRadiusTopRight, cornerRadiusBottomRight);
            int borderSizePixel = NStyleUtils.convertStringToNumber(borderSize);

            if (typeBorder == 121) {
                ViewUtils.applyStrokeBackgroundSolid(view, fillColor, strokeColor, borderSizePixel, radius);
            } else if (typeBorder == 122) {
                ViewUtils.applyStrokeBackgroundDotted(view, fillColor, strokeColor, borderSizePixel, radius);
            }
            // Only cornerRadius is checked here, so per-corner or per-edge radii on their own
            // still get the plain ripple.
            if (NStyleUtils.validateColor(feedbackColor) && cornerRadius != null) {
                ViewUtils.applyRipple(view, feedbackColor, radius);
            } else if (NStyleUtils.validateColor(feedbackColor)) {
                ViewUtils.applyRipple(view, feedbackColor);
            }
        }
    }

    /**
     * Applies text color, size, fixed text and typeface. textStyle, when present, goes through
     * NStyleUtils.getStyleFont to the style constant that is passed with the typeface.
     */
    public void customStyleText(TextView textView, List<Property> properties) {
        String textColor = NStyleUtils.getProperty("textColor", properties);
        String textSize = NStyleUtils.getProperty("textSize", properties);
        String textStyle = NStyleUtils.getProperty("textStyle", properties);
        String fontName = NStyleUtils.getProperty("fontName", properties);
        String text = NStyleUtils.getProperty("text", properties);

        // The bundled Roboto asset is the starting typeface on every call. A style without
        // fontName therefore still resets any typeface set on the view before.
        Typeface typeFace = Typeface.createFromAsset(textView.getContext().getAssets(), "fonts/Roboto-Regular.ttf");

        if (NStyleUtils.validateColor(textColor))
            textView.setTextColor(Color.parseColor(textColor));

        // The size is read as sp, so it follows the user's font-scale setting; a value of 14 means
        // 14 sp.
        if (textSize != null)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, NStyleUtils.convertStringToNumber(textSize));

        if (text != null)
            textView.setText(text);

        // fontName is an asset path. If it fails to load, the error is logged and the Roboto
        // default is kept.
        if (fontName != null) {
            try {
                typeFace = Typeface.createFromAsset(textView.getContext().getAssets(), fontName);
            } catch (Exception e) {
                Timber.tag(String.format("Class %s", TAG)).w(e,"There is not found font name " + fontName);
            }
        }

        if (textStyle != null) {
            textView.setTypeface(typeFace, NStyleUtils.getStyleFont(textStyle));
        } else {
            textView.setTypeface(typeFace);
        }
    }

    /**
     * Full styling for any TextView: base layout, padding and visibility, then the background from
     * getTypeBorder(null), then text. borderType is not read here, unlike in the container
     * overloads.
     */
    public void applyStyleText(TextView textView, List<Property> properties) {
        apply(textView, properties);
        applyBackground(textView, properties, NStyleUtils.getTypeBorder(null));
        customStyleText(textView, properties);
    }

    /**
     * Returns when the view is null, when no configuration can be loaded, or when the style is
     * missing. The overloads below open with the same guard.
     */
    public void apply(NStyleTextView textView, String styleName) {
        if (textView == null || getsStoreConfiguration(textView.getContext()) == null)
            return;

        List<Property> properties = getStyleProperties(styleName);
        if (properties != null) {
            applyStyleText(textView, properties);
        }
    }

    /**
     * Buttons get exactly the same styling as text views.
     */
    public void apply(NStyleButton nStyleButton, String styleName) {
        if (nStyleButton == null || getsStoreConfiguration(nStyleButton.getContext()) == null)
            return;

        List<Property> properties = getStyleProperties(styleName);
        if (properties != null)
            applyStyleText(nStyleButton, properties);
    }

    /**
     * Containers read borderType so a style can choose the stroke pattern passed to
     * applyBackground. They get base styling and a background, but no text styling.
     */
    public void apply(NStyleLinearLayout nStyleLinearLayout, String styleName) {
        if (nStyleLinearLayout == null || getsStoreConfiguration(nStyleLinearLayout.getContext()) == null)
            return;

        List<Property> properties = getStyleProperties(styleName);
        if (properties != null) {
            String borderType = NStyleUtils.getProperty("borderType", properties);

            apply(nStyleLinearLayout, properties);
            applyBackground(nStyleLinearLayout, properties, NStyleUtils.getTypeBorder(borderType));
        }
    }

    /**
     * Applies one style name to three views. Each overload does its own null check, so any of them
     * may be null, and the style is looked up once per view.
     */
    public void apply(NStyleLinearLayout nStyleLinearLayout, NStyleTextView nStyleTextView, NStyleIconView nStyleImageView, String styleName) {
        apply(nStyleLinearLayout, styleName);
        apply(nStyleTextView, styleName);
        apply(nStyleImageView, styleName);
    }

    /**
     * Same steps as the LinearLayout overload, for a ConstraintLayout.
     */
    public void apply(NStyleConstraintLayout nStyleConstraintLayout, String styleName) {
        if (nStyleConstraintLayout == null || getsStoreConfiguration(nStyleConstraintLayout.getContext()) == null)
            return;

        List<Property> properties = getStyleProperties(styleName);
        if (properties != null) {
            String borderType = NStyleUtils.getProperty("borderType", properties);

            apply(nStyleConstraintLayout, properties);
            applyBackground(nStyleConstraintLayout, properties, NStyleUtils.getTypeBorder(borderType));
        }
    }

    /**
     * Text properties go first to the inner text button, through customStyleText.
     */
    public void apply(NStyleButtonIcon nStyleButtonIcon, String styleName) {
        if (nStyleButtonIcon == null || getsStoreConfiguration(nStyleButtonIcon.getContext()) == null)
            return;

        List<Property> properties = getStyleProperties(styleName);
        if (properties != null) {

            customStyleText(nStyleButtonIcon.getTextButton(), properties);

            String backgroundColor;
            String textColor;

            backgroundColor = NStyleUtils.getProperty("background", properties);
            if (nStyleButtonIcon.isEnabled()) {
                textColor = NStyleUtils.getProperty("textColor", properties);
            } else {
                textColor = NStyleUtils.getProperty("textColorDisabled", properties);
            }

            // Base layout, padding, visibility and background run only when background is a valid
            // color. Without it, the size, margins and visibility from the style are not applied
            // either.
            if (NStyleUtils.validateColor(backgroundColor)) {
                apply(nStyleButtonIcon, properties);
                applyBackground(nStyleButtonIcon, properties, NStyleUtils.getTypeBorder(null));
            }

            // The color chosen by enabled state is applied last, through the button's own
            // setTextColor, with textColorDisabled used when the button is disabled.
            if (NStyleUtils.validateColor(textColor)) {
                nStyleButtonIcon.setTextColor(Color.parseColor(textColor));
            }
        }
    }

    /**
     * Unlike the other style-name overloads, this one has no null or configuration check.
     * sStyleable must already be loaded, for example through getsInstance, because
     * getStyleProperties reads it directly.
     */
    public void apply(NStyleView nStyleView, String styleName) {
        List<Property> properties = getStyleProperties(styleName);
        if (properties != null) {
            apply(nStyleView, properties);
            applyBackground(nStyleView, properties, NStyleUtils.getTypeBorder(null));
        }
    }

    /**
     * Same steps as the LinearLayout overload, for a RelativeLayout.
     */
    public void apply(NStyleRelativeLayout nStyleRelativeLayout, String styleName) {
        if (nStyleRelativeLayout == null || getsStoreConfiguration(nStyleRelativeLayout.getContext()) == null)
            return;

        List<Property> properties = getStyleProperties(styleName);
        if (properties != null) {
            String borderType = NStyleUtils.getProperty("borderType", properties);

            apply(nStyleRelativeLayout, properties);
            applyBackground(nStyleRelativeLayout, properties, NStyleUtils.getTypeBorder(borderType));

        }
    }

    /**
     * Beyond base styling and background, sets the title color and, when navigationColor is valid,
     * registers a tinting callback.
     */
    public void apply(NStyleToolbar nStyleToolbar, String styleName) {
        if (nStyleToolbar == null || getsStoreConfiguration(nStyleToolbar.getContext()) == null)
            return;

        List<Property> properties = getStyleProperties(styleName);
        if (properties != null) {
            apply(nStyleToolbar, properties);
            applyBackground(nStyleToolbar, properties, NStyleUtils.getTypeBorder(null));

            String textColor = NStyleUtils.getProperty("textColor", properties);
            String navigationColor = NStyleUtils.getProperty("navigationColor", properties);

            if (NStyleUtils.validateColor(textColor)) {
                nStyleToolbar.setTitleTextColor(Color.parseColor(textColor));
            }

            if (NStyleUtils.validateColor(navigationColor)) {
                // The callback tints whatever Drawable it is given with SRC_ATOP and returns that
                // same Drawable, passing null through. navigationColor can be captured because the
                // local is effectively final.
                nStyleToolbar.seOnSetColorIcon(new NStyleToolbar.OnSettingStyle() {
                    @Override
                    public Drawable onSetColorIcon(Drawable mController) {
                        if (mController != null) {
                            mController.setColorFilter(Color.parseColor(navigationColor), PorterDuff.Mode.SRC_ATOP);
                        }

                        return mController;
                    }
                });
            }
        }
    }

    /**
     * Colors the status bar by making the window's own bar transparent and adding a colored view
     * from ViewUtils.getStatusBarView into the content frame. The view's context is cast to
     * Activity without a check, so it must be one. Each call that passes the color check adds one
     * more view.
     */
    public void apply(NStyleStatusBar nStyleStatusBar, String styleName) {
        if (nStyleStatusBar == null || getsStoreConfiguration(nStyleStatusBar.getContext()) == null)
            return;

        final List<Property> properties = getStyleProperties(styleName);

        if (properties != null) {
            final String statusBarColor = NStyleUtils.getProperty("colorStatusBar", properties);

            if (NStyleUtils.validateColor(statusBarColor)) {
                ((Activity) nStyleStatusBar.getContext()).getWindow().setStatusBarColor(Color.TRANSPARENT);

                final ViewGroup mRootView = ((Activity) nStyleStatusBar.getContext()).findViewById(android.R.id.content);

                // A height of 0 means the content frame has not been laid out yet, so the view is
                // added on the first pre-draw instead.
                if (mRootView.getHeight() != 0) {
                    mRootView.addView(ViewUtils.getStatusBarView(nStyleStatusBar.getContext(), Color.parseColor(statusBarColor)));
                } else {
                    mRootView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // Removing the listener first limits it to a single run. Returning
                            // false cancels the current drawing pass, and the next pass includes
                            // the added view.
                            mRootView.getViewTreeObserver().removeOnPreDrawListener(this);
                            mRootView.addView(ViewUtils.getStatusBarView(nStyleStatusBar.getContext(), Color.parseColor(statusBarColor)));
                            return false;
                        }
                    });
                }
            }
        }
    }

    /**
     * Reads only colorSwipe, which becomes the single color of the refresh progress indicator. No
     * layout or background property is applied.
     */
    public void apply(NStyleSwipeRefreshLayout nStyleSwipeRefreshLayout, String styleName) {
        if (nStyleSwipeRefreshLayout == null || getsStoreConfiguration(nStyleSwipeRefreshLayout.getContext()) == null)
            return;

        List<Property> properties = getStyleProperties(styleName);
        if (properties != null) {
            String colorSwipe = NStyleUtils.getProperty("colorSwipe", properties);
            if (NStyleUtils.validateColor(colorSwipe)) {
                nStyleSwipeRefreshLayout.setColorSchemeColors(Color.parseColor(colorSwipe));
            }
        }
    }

    /**
     * Base styling and background, then the item colors go to ViewUtils.setItemsColor as raw
     * strings. They are not validated here, so null values reach that helper.
     */
    public void apply(NStyleBottomNavigationView nStyleBottomNavigationView, String styleName) {
        if (nStyleBottomNavigationView == null || getsStoreConfiguration(nStyleBottomNavigationView.getContext()) == null)
            return;

        List<Property> properties = getStyleProperties(styleName);
        if (properties != null) {

            String itemsColor = NStyleUtils.getProperty("itemsColor", properties);
            String itemsSelectorColor = NStyleUtils.getProperty("itemsSelectorColor", properties);

            apply(nStyleBottomNavigationView, properties);
            applyBackground(nStyleBottomNavigationView, properties, NStyleUtils.getTypeBorder(null));
            ViewUtils.setItemsColor(nStyleBottomNavigationView, itemsColor, itemsSelectorColor);
        }
    }

    /**
     * tint colors the button's image and background sets its background tint; each is applied only
     * if valid. No layout or ripple properties are used.
     */
    public void apply(NStyleFloatingActionButton nStyleFloatingActionButton, String styleName) {
        if (nStyleFloatingActionButton == null || getsStoreConfiguration(nStyleFloatingActionButton.getContext()) == null)
            return;

        List<Property> properties = getStyleProperties(styleName);
        if (properties != null) {

            String tint = NStyleUtils.getProperty("tint", properties);
            String background = NStyleUtils.getProperty("background", properties);

            if (NStyleUtils.validateColor(tint)) {
                nStyleFloatingActionButton.setImageTintList(ColorStateList.valueOf(Color.parseColor(tint)));
            }

            if (NStyleUtils.validateColor(background)) {
                nStyleFloatingActionButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(background)));
            }
        }
    }

    /**
     * One tint colors the thumb, the halo and the active track. The inactive track gets the same
     * RGB at alpha 112 through addAlphaToColor.
     */
    public void apply(NStyleRangeSlider nStyleRangeSlider, String styleName) {
        if (nStyleRangeSlider == null || getsStoreConfiguration(nStyleRangeSlider.getContext()) == null)
            return;

        List<Property> properties = getStyleProperties(styleName);
        if (properties != null) {

            String tint = NStyleUtils.getProperty("tint", properties);

            if (NStyleUtils.validateColor(tint)) {
                nStyleRangeSlider.setThumbTintList(ColorStateList.valueOf(Color.parseColor(tint)));
                nStyleRangeSlider.setHaloTintList(ColorStateList.valueOf(Color.parseColor(tint)));
                nStyleRangeSlider.setTrackActiveTintList(ColorStateList.valueOf(Color.parseColor(tint)));
                // With tint "#3366FF", the inactive track becomes 0x703366FF.
                nStyleRangeSlider.setTrackInactiveTintList(ColorStateList.valueOf(addAlphaToColor(tint, 112)));
            }
        }
    }

    /**
     * Full text styling first, then the hint color from placeholder and the underline tint. If a
     * configuration exists but the style is missing, StyleManagerDefaultStyleEnforcer applies its
     * defaults instead.
     */
    public void apply(NStyleEditText nStyleEditText, String styleName) {
        if (nStyleEditText == null || getsStoreConfiguration(nStyleEditText.getContext()) == null)
            return;

        List<Property> properties = getStyleProperties(styleName);

        if (properties != null) {

            applyStyleText(nStyleEditText, properties);

            String lineColor;
            String lineColorFocused;
            String lineColorDisabled;

            String placeholder;

            lineColor = NStyleUtils.getProperty("editTextLineColor", properties);
            lineColorFocused = NStyleUtils.getProperty("editTextLineColorFocused", properties);
            lineColorDisabled = NStyleUtils.getProperty("editTextLineColorDisabled", properties);

            placeholder = NStyleUtils.getProperty("placeholder", properties);

            if (NStyleUtils.validateColor(placeholder)) {
                nStyleEditText.setHintTextColor(Color.parseColor(placeholder));
            }

            // With only editTextLineColor set, the line has that one color in every state.
            if (NStyleUtils.validateColor(lineColor)) {

                ColorStateList cores = ColorStateList.valueOf(Color.parseColor(lineColor));

                if (NStyleUtils.validateColor(lineColorFocused)) {

                    // ColorStateList uses the first entry that matches. A focused field shows the
                    // focused color, an unfocused enabled field the line color, and a disabled,
                    // unfocused one falls to the third entry. A focused, disabled field still
                    // matches the first entry.
                    int[][] states = new int[][]{new int[]{android.R.attr.state_focused}, new int[]{android.R.attr.state_enabled}, new int[]{-android.R.attr.state_enabled}};
                    int[] colors = new int[]{Color.parseColor(lineColorFocused), Color.parseColor(lineColor), Color.parseColor(lineColor)};

                    // The third entry uses the disabled color only when it is valid; otherwise it
                    // keeps the normal line color.
                    if (NStyleUtils.validateColor(lineColorDisabled)) {
                        states = new int[][]{new int[]{android.R.attr.state_focused}, new int[]{android.R.attr.state_enabled}, new int[]{-android.R.attr.state_enabled}};
                        colors = new int[]{Color.parseColor(lineColorFocused), Color.parseColor(lineColor), Color.parseColor(lineColorDisabled)};
                    }

                    ColorStateList myList = new ColorStateList(states, colors);

                    cores = myList;
                }
                nStyleEditText.setSupportBackgroundTintList(cores);
            }
        } else {
            StyleManagerDefaultStyleEnforcer.INSTANCE.tintTextInputEditText(nStyleEditText);
        }
    }

    /**
     * Base styling and background go on the layout, then box stroke width and color. The inner
     * EditText then gets full text styling from the same properties, followed by hint and
     * password-toggle colors. A missing style falls back to
     * StyleManagerDefaultStyleEnforcer.tintTextInputLayout.
     */
    public void apply(NStyleTextInputLayout nStyleTextInputLayout, String styleName) {
        if (nStyleTextInputLayout == null || getsStoreConfiguration(nStyleTextInputLayout.getContext()) == null)
            return;

        List<Property> properties = getStyleProperties(styleName);
        if (properties != null) {
            apply(nStyleTextInputLayout, properties);
            applyBackground(nStyleTextInputLayout, properties, NStyleUtils.getTypeBorder(null));

            String defaultTextColor;
            String focusedTextColor;
            String passwordToggleColor;

            String boxStrokeColor;
            String boxStrokeWidth;

            defaultTextColor = NStyleUtils.getProperty("defaultTextColor", properties);
            focusedTextColor = NStyleUtils.getProperty("focusedTextColor", properties);
            passwordToggleColor = NStyleUtils.getProperty("passwordToggleColor", properties);

            boxStrokeColor = NStyleUtils.getProperty("boxStrokeColor", properties);
            boxStrokeWidth = NStyleUtils.getProperty("boxStrokeWidth", properties);

            if (boxStrokeWidth != null) {
                // The same width is used focused and unfocused, and it is passed as given:
                // setBoxStrokeWidth takes pixels, so a value of 2 means 2 px.
                nStyleTextInputLayout.setBoxStrokeWidth(NStyleUtils.convertStringToNumber(boxStrokeWidth));
                nStyleTextInputLayout.setBoxStrokeWidthFocused(NStyleUtils.convertStringToNumber(boxStrokeWidth));
            }

            if (NStyleUtils.validateColor(boxStrokeColor)) {
                // Focused and unfocused both map to boxStrokeColor, so the outline keeps one color
                // across focus changes.
                int[][] states = new int[][]{new int[]{android.R.attr.state_focused}, new int[]{-android.R.attr.state_focused}};
                int[] colors = new int[]{Color.parseColor(boxStrokeColor), Color.parseColor(boxStrokeColor)};
                nStyleTextInputLayout.setBoxStrokeColorStateList(new ColorStateList(states, colors));
            }

            // getEditText is null while the layout has no child EditText, so the inner styling is
            // skipped in that case.
            EditText editText = nStyleTextInputLayout.getEditText();

            if (editText != null) {
                applyStyleText(editText, properties);
            }

            // Hint colors are set through TextInputLayout's public setters
            try {
                // Each color is applied only when it is valid, so a missing one does not keep the
                // others from being set.
                if (NStyleUtils.validateColor(passwordToggleColor))
                    nStyleTextInputLayout.setPasswordVisibilityToggleTintList(ColorStateList.valueOf(Color.parseColor(passwordToggleColor)));
                // Each hint color is wrapped in a one-entry ColorStateList that carries a single
                // color.
                if (NStyleUtils.validateColor(defaultTextColor))
                    nStyleTextInputLayout.setDefaultHintTextColor(new ColorStateList(new int[][]{new int[]{0}}, new int[]{Color.parseColor(defaultTextColor)}));

                if (NStyleUtils.validateColor(focusedTextColor))
                    nStyleTextInputLayout.setHintTextColor(new ColorStateList(new int[][]{new int[]{0}}, new int[]{Color.parseColor(focusedTextColor)}));
            } catch (Exception e) {
                // Any exception here is logged, and colors set before it stay applied. Stroke and
                // EditText styling done above are not affected.
                Timber.tag(TAG).w(e, "There is no hint colors applied");
            }
        } else {
            StyleManagerDefaultStyleEnforcer.INSTANCE.tintTextInputLayout(nStyleTextInputLayout);
        }
    }

    /**
     * Full text styling, then both switch colors go to ViewUtils.applyColorSwitch, even when null.
     * SwitchCompat is also a CompoundButton, so the declared type at the call site decides which
     * overload runs.
     */
    public void apply(SwitchCompat switchCompat, String styleName) {
        if (switchCompat == null || getsStoreConfiguration(switchCompat.getContext()) == null)
            return;

        List<Property> properties = getStyleProperties(styleName);

        if (properties != null) {

            applyStyleText(switchCompat, properties);

            String colorSwitch;
            String colorSwitchSelected;

            colorSwitch = NStyleUtils.getProperty("colorSwitch", properties);
            colorSwitchSelected = NStyleUtils.getProperty("colorSwitchSelected", properties);

            ViewUtils.applyColorSwitch(switchCompat, colorSwitch, colorSwitchSelected);
        }
    }

    /**
     * Text styling plus a tint on the button drawable from buttonTint, applied only if valid.
     */
    public void apply(CompoundButton compoundButton, String styleName) {
        if (compoundButton == null || getsStoreConfiguration(compoundButton.getContext()) == null)
            return;

        List<Property> properties = getStyleProperties(styleName);

        if (properties != null) {
            applyStyleText(compoundButton, properties);

            String tint = NStyleUtils.getProperty("buttonTint", properties);

            if (NStyleUtils.validateColor(tint)) {
                compoundButton.setButtonTintList(ColorStateList.valueOf(Color.parseColor(tint)));
            }
        }
    }

    /**
     * Mirrors the NStyleEditText overload: placeholder hint color and the same state-based line
     * tint. Unlike that overload, a missing style leaves the view untouched, with no default
     * fallback.
     */
    public void apply(NStyleAutoCompleteTextView nStyleAutoCompleteTextView, String styleName) {
        if (nStyleAutoCompleteTextView == null || getsStoreConfiguration(nStyleAutoCompleteTextView.getContext()) == null)
            return;

        List<Property> properties = getStyleProperties(styleName);
        if (properties != null) {
            applyStyleText(nStyleAutoCompleteTextView, properties);

            String lineColor;
            String lineColorFocused;
            String lineColorDisabled;

            String placeholder;

            lineColor = NStyleUtils.getProperty("editTextLineColor", properties);
            lineColorFocused = NStyleUtils.getProperty("editTextLineColorFocused", properties);
            lineColorDisabled = NStyleUtils.getProperty("editTextLineColorDisabled", properties);

            placeholder = NStyleUtils.getProperty("placeholder", properties);

            if (NStyleUtils.validateColor(placeholder)) {
                nStyleAutoCompleteTextView.setHintTextColor(Color.parseColor(placeholder));
            }

            if (NStyleUtils.validateColor(lineColor)) {

                ColorStateList cores = ColorStateList.valueOf(Color.parseColor(lineColor));

                if (NStyleUtils.validateColor(lineColorFocused)) {

                    int[][] states = new int[][]{new int[]{android.R.attr.state_focused}, new int[]{android.R.attr.state_enabled}, new int[]{-android.R.attr.state_enabled}};
                    int[] colors = new int[]{Color.parseColor(lineColorFocused), Color.parseColor(lineColor), Color.parseColor(lineColor)};

                    if (NStyleUtils.validateColor(lineColorDisabled)) {
                        states = new int[][]{new int[]{android.R.attr.state_focused}, new int[]{android.R.attr.state_enabled}, new int[]{-android.R.attr.state_enabled}};
                        colors = new int[]{Color.parseColor(lineColorFocused), Color.parseColor(lineColor), Color.parseColor(lineColorDisabled)};
                    }

                    ColorStateList myList = new ColorStateList(states, colors);

                    cores = myList;
                }
                nStyleAutoCompleteTextView.setSupportBackgroundTintList(cores);
            }
        }
    }

    /**
     * Padding, size and visibility come first, then a background color through
     * ViewUtils.setBackgroundColorImageView. After that comes the bordered background, which needs
     * both borderColor and background. No text styling is done.
     */
    public void apply(NStyleImageView nStyleImageView, String styleName) {
        if (nStyleImageView == null || getsStoreConfiguration(nStyleImageView.getContext()) == null)
            return;

        List<Property> properties = getStyleProperties(styleName);
        if (properties != null) {
            applyPadding(nStyleImageView, properties);
            verifyApplyChangeLayout(nStyleImageView, properties);
            setVisibilityView(nStyleImageView, properties);

            String backgroundImage = NStyleUtils.getProperty("background", properties);

            ViewUtils.setBackgroundColorImageView(nStyleImageView, backgroundImage);
            applyBackgroundImage(nStyleImageView, properties, NStyleUtils.getTypeBorder(null));
        }
    }

    /**
     * Unlike the other overloads, an empty style also returns early. Each color comes from
     * colorByProperty, so a missing one becomes opaque white (-1) instead of being skipped.
     */
    public void apply(NStyleTabLayout tabLayout, @NonNull String styleName) {
        if (tabLayout == null || getsStoreConfiguration(tabLayout.getContext()) == null)
            return;

        List<Property> properties = getStyleProperties(styleName);

        if (properties == null || properties.isEmpty()) {
            return;
        }

        try {
            tabLayout.setBackgroundColor(colorByProperty("background", properties));

            // setTabTextColors takes the normal color first and the selected color second.
            // feedbackColor serves as the selected text color and also as the indicator color.
            tabLayout.setTabTextColors(
                colorByProperty("textColor", properties),
                colorByProperty("feedbackColor", properties)
            );

            tabLayout.setSelectedTabIndicatorColor(colorByProperty("feedbackColor", properties));
        } catch (Exception e) {
            // A malformed color string is logged here under its own tag. Setters that ran before
            // the throw keep their effect.
            Timber.tag("StyleTabLayout")
                .e(e);
        }
    }

    /**
     * Same steps as the image view overload, except the tint goes to
     * ViewUtils.setTintColorIconView in place of a background color.
     */
    public void apply(NStyleIconView nStyleIconView, String styleName) {
        if (nStyleIconView == null || getsStoreConfiguration(nStyleIconView.getContext()) == null)
            return;

        List<Property> properties = getStyleProperties(styleName);
        if (properties != null) {
            applyPadding(nStyleIconView, properties);
            verifyApplyChangeLayout(nStyleIconView, properties);
            setVisibilityView(nStyleIconView, properties);

            String iconTintColor = NStyleUtils.getProperty("tint", properties);

            ViewUtils.setTintColorIconView(nStyleIconView, iconTintColor);
            applyBackgroundImage(nStyleIconView, properties, NStyleUtils.getTypeBorder(null));
        }
    }

    /**
     * Loads the image whose URL is stored under the given property key of the style. There is no
     * configuration check, so sStyleable must already be loaded, and nothing happens when the
     * style is missing.
     */
    public void loadImage(NStyleImageView nStyleImageView, String styleName, String key) {
        List<Property> properties = getStyleProperties(styleName);

        if (properties != null) {
            String iconUrl = NStyleUtils.getProperty(key, properties);

            if (NStyleUtils.validateUrl(iconUrl)) {
                ImageUtils.loadIcon(iconUrl, nStyleImageView, 0);
            } else {
                // A value that fails validateUrl falls back to the style's Default property, which
                // is loaded without being validated.
                String defaultUrl = NStyleUtils.getProperty("Default", properties);
                ImageUtils.loadIcon(defaultUrl, nStyleImageView, 0);
            }
        }
    }
}
