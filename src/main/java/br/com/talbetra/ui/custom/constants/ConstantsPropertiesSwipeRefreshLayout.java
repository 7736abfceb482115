/*
 * Holds only the swipe refresh color key and inherits no other keys.
 */
package br.com.talbetra.ui.custom.constants;

public class ConstantsPropertiesSwipeRefreshLayout {
    public static final String STYLE_PROPERTY_COLOR_SWIPE = "colorSwipe";
}
