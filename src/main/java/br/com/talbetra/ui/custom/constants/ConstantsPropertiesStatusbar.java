/*
 * Holds only the status bar color key and inherits no other keys.
 */
package br.com.talbetra.ui.custom.constants;

public class ConstantsPropertiesStatusbar {
    public static final String STYLE_PROPERTY_COLOR_STATUS_BAR = "colorStatusBar";
}
