/*
 * Static helpers that turn the style configuration into values views can use. They check hex
 * colors and URLs, map font-style and border names to int codes, turn dp strings into pixel corner
 * radii, and look up properties in a global list or per theme. Methods that take a Context read
 * and parse the stored JSON from SharedPreferencesManager on every call, with no caching.
 * replaceColorsJson resolves global property keys used inside theme styles into their values.
 */
package br.com.talbetra.ui.custom.utils;

import android.content.Context;
import android.graphics.Color;

import br.com.talbetra.model.ui.Property;
import br.com.talbetra.ui.custom.manager.SharedPreferencesManager;
import br.com.talbetra.ui.custom.model.Styleable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public class NStyleUtils {

    /**
     * Accepts # followed by six or eight hex digits; color names are rejected.
     */
    private static final String COLOR_HEX_PATTERN = "^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{8})$";
    private static final String URL_HEX_PATTERN = "^(http[s]?:\\/\\/)?(www.)?([a-zA-Z0-9]+).[a-zA-Z0-9]*.[a-z]{3}.?([a-z]+).*";

    public static boolean validateColor(String hexColor) {
        if (hexColor == null) return false;
        // The pattern is compiled on each call.
        Pattern pattern = Pattern.compile(COLOR_HEX_PATTERN);
        return pattern.matcher(hexColor).matches();
    }

    public static boolean validateUrl(String url) {
        if (url == null) return false;
        Pattern pattern = Pattern.compile(URL_HEX_PATTERN);
        return pattern.matcher(url).matches();
    }

    /**
     * Matching ignores case and gives 0 to 3, the values of Typeface NORMAL, BOLD, ITALIC and
     * BOLD_ITALIC; "Bold Italic" gives 3, but "italic bold" and null give 0.
     */
    public static int getStyleFont(String style) {
        if (style == null) return 0;

        switch (style.toLowerCase()) {
            case "bold":
                return 1;
            case "italic":
                return 2;
            case "bold italic":
                return 3;
            default:
                return 0;
        }
    }

    /**
     * "dotted" in any case gives 122; null and every other value give 121.
     */
    public static int getTypeBorder(String type) {
        if (type == null) return 121;
        switch (type.toLowerCase()) {
            case "dotted":
                return 122;
            default:
                return 121;
        }
    }

    /**
     * Returns eight values as x/y pairs for top-left, top-right, bottom-right and bottom-left. A
     * non-null radius fills all eight; otherwise each corner uses its own value, else top or
     * bottom, else 0. With radius "8dp" and density 2, the digits give 8, then 8*2+0.5=16.5
     * truncates to 16.
     */
    public static float[] getRadius(final Context context, String radius, String top, String bottom, String topLeft,
                                    String bottomLeft, String topRight, String bottomRight) {

        final float scale = context.getResources().getDisplayMetrics().density;
        int topLeftI, topRightI, bottomLeftI, bottomRightI;
        int res;

        if(radius!=null){
            // if we have radius
            res = convertDpToPixel(scale, String.valueOf(convertStringToNumber(radius)));
            return  new float[] { res, res, res, res, res, res, res, res };

        } else{

            topLeftI = topLeft==null?
                convertDpToPixel(scale, String.valueOf(convertStringToNumber(top))):
                convertDpToPixel(scale, String.valueOf(convertStringToNumber(topLeft)));

            bottomLeftI = bottomLeft==null?
                   convertDpToPixel(scale, String.valueOf(convertStringToNumber(bottom))):
                   convertDpToPixel(scale, String.valueOf(convertStringToNumber(bottomLeft)));

            topRightI = topRight==null?
                    convertDpToPixel(scale, String.valueOf(convertStringToNumber(top))):
                    convertDpToPixel(scale, String.valueOf(convertStringToNumber(topRight)));

            bottomRightI = bottomRight==null?
                   convertDpToPixel(scale, String.valueOf(convertStringToNumber(bottom))):
                   convertDpToPixel(scale, String.valueOf(convertStringToNumber(bottomRight)));

            // we can have all radius o alone like topLeft topRight ....
            return  new float[] { topLeftI, topLeftI, topRightI, topRightI, bottomRightI, bottomRightI, bottomLeftI, bottomLeftI };
        }
    }

    public static int convertDpToPixel(float scale, String dp) {
        // Strips every non-digit before parsing, so "-4" becomes 4 and "2.5" becomes 25. Adding
        // 0.5 before truncating rounds to the nearest pixel: "3dp" at density 1.5 gives 4.5+0.5=5.
        // A string with no digits, such as "dp", becomes empty and parseInt throws
        // NumberFormatException.
        return dp == null || dp.isEmpty() ? 0 : (int) (Integer.parseInt(dp.replaceAll("[^0-9]", "")) * scale + 0.5f);
    }

    public static int convertStringToNumber(String data) {
        // Strips non-digits the same way without scaling, so "1.5" gives 15, and a digit-free
        // string throws.
        return data == null || data.isEmpty()? 0: Integer.parseInt(data.replaceAll("[^0-9]", ""));
    }

    /**
     * Serializes the theme map to JSON and replaces every quoted occurrence of each property key,
     * whether it is a value or a field name, with the quoted property value. For example,
     * "primary" becomes "#FF0000" when that property exists. The result is parsed back and set on
     * the passed styleable before the whole object is serialized. replaceAll treats keys as
     * regular expressions and values as replacement strings, so characters such as . or $ carry
     * regex meaning.
     */
    public static String replaceColorsJson(Styleable styleable) {
        Gson gson = new Gson();

        if (styleable.getStyles() == null || styleable.getProperties() == null) return gson.toJson(styleable);

        String json = gson.toJson(styleable.getStyles().getStylesList());

        for (Property p : styleable.getProperties()) {
            json = json.replaceAll("\"" + p.getKey() + "\"", "\""+ p.getValue() + "\"");
        }

        Type type = new TypeToken<HashMap<String, List<Property>>>() {
        }.getType();
        HashMap<String, List<Property>> map = new Gson().fromJson(json, type);
        styleable.getStyles().setStylesList(map);

        return gson.toJson(styleable);
    }

    /**
     * Returns the value of the first entry whose key matches ignoring case; a null key never
     * matches, so the result is null.
     */
    public static String getProperty(String key, List<Property> properties) {
        if (properties == null) return null;

        for (Property property : properties) {
            if (property != null && property.getKey() != null && property.getKey().equalsIgnoreCase(key))
                return property.getValue();
        }
        return null;
    }

    /**
     * The default is used for an empty or null list, a missing key or a value that is not in
     * #RRGGBB or #AARRGGBB form.
     */
    public static int getColor(@NotNull String key, List<Property> properties, int defaultColor) {
        if (properties == null || properties.isEmpty()) return defaultColor;

        String color = NStyleUtils.getProperty(key, properties);

        if (color == null) return defaultColor;

        return validateColor(color)? Color.parseColor(color): defaultColor;
    }

    public static int getColorFromProperties(Context context, String key, int defaultColor) {
        Styleable styleable = SharedPreferencesManager.getStyleableConfiguration(context);

        if (styleable ==null || styleable.getProperties() == null || styleable.getProperties().isEmpty())
            return defaultColor;

        List<Property> properties = styleable.getProperties();

        if (properties == null || properties.isEmpty()) return defaultColor;

        String color = NStyleUtils.getProperty(key, properties);

        return validateColor(color)? Color.parseColor(color): defaultColor;
    }

    /**
     * Returns the named theme's property list from the stored configuration, or null when the
     * configuration, the theme or its list is absent or empty.
     */
    public static List<Property> getThemeProperty(Context context, String theme) {
        Styleable styleable = SharedPreferencesManager.getStyleableConfiguration(context);

        if (styleable != null
                && styleable.getStyles() != null
                && styleable.getStyles().getStylesList() != null
                && !styleable.getStyles().getStylesList().isEmpty()) {
            List<Property> properties = styleable.getStyles().getStylesList().get(theme);

            if (properties != null && !properties.isEmpty())
                return properties;
        }

        return null;
    }

    public static List<Property> getThemeProperty(String theme, Styleable styleable) {
        if (styleable != null
                && styleable.getStyles() != null
                && styleable.getStyles().getStylesList() != null
                && !styleable.getStyles().getStylesList().isEmpty()) {
            List<Property> properties = styleable.getStyles().getStylesList().get(theme);

            if (properties != null && !properties.isEmpty())
                return properties;
        }

        return null;
    }

    /**
     * property names the theme and type the key inside it. The empty string comes back only when
     * both the configuration and the theme are null; any other miss returns null.
     */
    public static String getProperty(String property, String type, Context context) {
        Styleable styleable = SharedPreferencesManager.getStyleableConfiguration(context);

        if (styleable == null && property == null) return "";

        List<Property> mProperties = NStyleUtils.getThemeProperty(property, styleable);
        return NStyleUtils.getProperty(type, mProperties);
    }

    /**
     * Looks up the platform dimen status_bar_height by name and returns 0 if the identifier is not
     * found.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
