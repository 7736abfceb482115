/*
 * Adds a button tint key to the inherited text styling keys.
 */
package br.com.talbetra.ui.custom.constants;

public class ConstantsPropertiesCompoundButton extends ConstantsPropertiesText {
    public static final String STYLE_PROPERTY_BUTTON_TINT = "buttonTint";
}
