/*
 * Default keys plus toolbar text colors and a navigation color; textColor is declared again here
 * because this class does not extend the text keys.
 */
package br.com.talbetra.ui.custom.constants;

public class ConstantsPropertiesToolbar extends ConstantsPropertiesDefault{
    public static final String STYLE_PROPERTY_TEXT_COLOR = "textColor";
    public static final String STYLE_PROPERTY_TEXT_COLOR_DISABLED = "textColorDisabled";
    public static final String STYLE_PROPERTY_NAVIGATION_COLOR = "navigationColor";
}
