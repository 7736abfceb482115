/*
 * Shared string keys for style properties that apply to any view: size, padding, margins, corner
 * radii, border, background, visibility, feedback color and tint. Subclasses inherit these static
 * fields, so the common keys can be reached through a widget-specific class. For example,
 * ConstantsPropertiesText.STYLE_PROPERTY_HEIGHT resolves to the same height key as the field here.
 */
package br.com.talbetra.ui.custom.constants;

public class ConstantsPropertiesDefault {
    public static final String STYLE_PROPERTY_HEIGHT = "height";
    public static final String STYLE_PROPERTY_WIDTH = "width";
    public static final String STYLE_PROPERTY_MIN_WIDTH = "minWidth";
    public static final String STYLE_PROPERTY_MIN_HEIGHT = "minHeight";
    public static final String STYLE_PROPERTY_PADDING_TOP = "paddingTop";
    public static final String STYLE_PROPERTY_PADDING_BOTTOM = "paddingBottom";
    public static final String STYLE_PROPERTY_PADDING_LEFT = "paddingLeft";
    public static final String STYLE_PROPERTY_PADDING_RIGHT = "paddingRight";
    public static final String STYLE_PROPERTY_CORNER_RADIUS_TOP_LEFT = "cornerRadiusTopLeft";
    public static final String STYLE_PROPERTY_CORNER_RADIUS_TOP_RIGHT = "cornerRadiusTopRight";
    public static final String STYLE_PROPERTY_CORNER_RADIUS_BOTTOM_LEFT = "cornerRadiusBottomLeft";
    public static final String STYLE_PROPERTY_CORNER_RADIUS_BOTTOM_RIGHT = "cornerRadiusBottomRight";
    /**
     * cornerRadius, cornerRadiusTop and cornerRadiusBottom are keys separate from the four
     * single-corner ones, so one style may carry several keys that cover the same corner.
     */
    public static final String STYLE_PROPERTY_CORNER_RADIUS = "cornerRadius";
    public static final String STYLE_PROPERTY_CORNER_RADIUS_TOP = "cornerRadiusTop";
    public static final String STYLE_PROPERTY_CORNER_RADIUS_BOTTOM = "cornerRadiusBottom";
    public static final String STYLE_PROPERTY_BORDER_SIZE = "borderSize";
    public static final String STYLE_PROPERTY_BORDER_COLOR = "borderColor";
    public static final String STYLE_PROPERTY_BACKGROUND = "background";
    public static final String STYLE_PROPERTY_VISIBILITY = "visibility";
    /**
     * The disabled variants are distinct keys, so background and border color are stored
     * separately for the enabled and disabled states.
     */
    public static final String STYLE_PROPERTY_BACKGROUND_DISABLED = "backgroundDisabled";
    public static final String STYLE_PROPERTY_BORDER_COLOR_DISABLED = "borderColorDisabled";
    public static final String STYLE_PROPERTY_BORDER_TYPE = "borderType";
    public static final String STYLE_PROPERTY_FEEDBACK_COLOR = "feedbackColor";
    public static final String STYLE_PROPERTY_TINT = "tint";

    /**
     * The margin keys are kept apart from the padding keys; they name space outside the view
     * rather than inside it.
     */
    public static final String STYLE_PROPERTY_MARGIN_LEFT = "marginLeft";
    public static final String STYLE_PROPERTY_MARGIN_RIGHT = "marginRight";
    public static final String STYLE_PROPERTY_MARGIN_TOP = "marginTop";
    public static final String STYLE_PROPERTY_MARGIN_BOTTOM = "marginBottom";

}
