/*
 * Text styling keys for color, font, size, content and style, layered over the default keys; the
 * font key's value is fontName.
 */
package br.com.talbetra.ui.custom.constants;

public class ConstantsPropertiesText extends ConstantsPropertiesDefault{
    public static final String STYLE_PROPERTY_TEXT_COLOR = "textColor";
    public static final String STYLE_PROPERTY_TEXT_FONT = "fontName";
    public static final String STYLE_PROPERTY_TEXT_SIZE = "textSize";
    public static final String STYLE_PROPERTY_TEXT = "text";
    public static final String STYLE_PROPERTY_TEXT_STYLE = "textStyle";

}
