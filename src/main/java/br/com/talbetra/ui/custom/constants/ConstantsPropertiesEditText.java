/*
 * Text keys plus edit-text keys for hint color and for line color in normal, disabled and focused
 * states; the hint key's value is placeholder.
 */
package br.com.talbetra.ui.custom.constants;

public class ConstantsPropertiesEditText extends ConstantsPropertiesText {
    public static final String STYLE_PROPERTY_COLOR_HINT = "placeholder";
    public static final String STYLE_PROPERTY_COLOR_LINE = "editTextLineColor";
    public static final String STYLE_PROPERTY_COLOR_LINE_DISABLED = "editTextLineColorDisabled";
    public static final String STYLE_PROPERTY_COLOR_LINE_FOCUSED = "editTextLineColorFocused";

}
