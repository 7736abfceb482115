/*
 * Text styling keys plus switch colors for the normal and selected states.
 */
package br.com.talbetra.ui.custom.constants;

public class ConstantsPropertiesSwitch extends ConstantsPropertiesText{
    public static final String STYLE_PROPERTY_COLOR_SWITCH = "colorSwitch";
    public static final String STYLE_PROPERTY_COLOR_SWITCH_SELECTED = "colorSwitchSelected";
}
