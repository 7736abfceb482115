/*
 * Text keys plus keys for the input box stroke color and width, the focused and default text
 * colors, and the password toggle color.
 */
package br.com.talbetra.ui.custom.constants;

public class ConstantsPropertiesTextInputLayout extends ConstantsPropertiesText {
    public static final String STYLE_PROPERTY_BOX_STROKE_COLOR = "boxStrokeColor";
    public static final String STYLE_PROPERTY_FOCUSED_TEXT_COLOR = "focusedTextColor";
    public static final String STYLE_PROPERTY_BOX_STROKE_WIDTH = "boxStrokeWidth";
    public static final String STYLE_PROPERTY_DEFAULT_TEXT_COLOR = "defaultTextColor";
    public static final String STYLE_PROPERTY_PASSWORD_TOGGLE_COLOR = "passwordToggleColor";
}
