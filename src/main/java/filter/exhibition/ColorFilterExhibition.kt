/*
 * A facet label for a color value; the color name is the text, and the label also carries an icon
 * and an icon color.
 */
package filter.exhibition

data class ColorFilterExhibition(
    val colorName: String,
    val icon: Int,
    val iconColor: Int
) : FilterExhibition(colorName)
