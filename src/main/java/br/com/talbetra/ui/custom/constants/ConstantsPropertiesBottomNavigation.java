/*
 * Keys for styling bottom navigation: item color, selector color and an animation flag, added to
 * the inherited default keys.
 */
package br.com.talbetra.ui.custom.constants;

public class ConstantsPropertiesBottomNavigation extends ConstantsPropertiesDefault {
    public static final String STYLE_PROPERTY_ITEMS_COLOR = "itemsColor";
    public static final String STYLE_PROPERTY_ITEMS_SELECTOR_COLOR = "itemsSelectorColor";
    public static final String STYLE_PROPERTY_SHOW_ANIMATION = "showAnimation";
}
