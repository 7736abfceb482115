/*
 * Base view for one PDP attribute option cell, either a color swatch with a product image or a
 * size label. Its child views start null and are bound by the generated subclass after inflation,
 * so methods that touch them need that binding first. Selection is shown by applying style
 * strings, and sizeAvailable switches size cells to their unavailable styles.
 */
package app.pdp.attributes;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleRelativeLayout;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

import com.shoestock.R;

import talbetra.com.napps.utils.ImageUtils;

public class AttributeOptionView extends RelativeLayout {

    /**
     * Defaults to true and must be set before setSelectedSize, which reads it to choose the style
     * pair.
     */
    public boolean sizeAvailable = true;

    public NStyleImageView productImage;
    public ImageUtils imageHelper;
    public NStyleRelativeLayout contentLayout;
    public NStyleTextView sizeText;

    public AttributeOptionView(Context context) {
        super(context, null);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (productImage != null) {
            // Drops the bitmap when the cell leaves the window so a detached view does not keep
            // holding the image.
            productImage.setImageBitmap(null);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l);

        // Visibility is checked at call time, so the image gets the listener only if it is already
        // visible; a later visibility change does not attach it.
        if (productImage.getVisibility() == View.VISIBLE) {
            productImage.setOnClickListener(l);
        }
    }

    /**
     * Set this layout as selected
     *
     * @param selected define the style of layout
     */
    public void setSelectedColor(boolean selected) {
        String colorStyle = getContext().getString(R.string.style_color_attributes_pdp);
        String selectedColorStyle = getContext().getString(R.string.style_color_attributes_pdp_selected);

        if (selected) {
            contentLayout.setStyle(selectedColorStyle);
        } else {
            contentLayout.setStyle(colorStyle);
        }

        // The image style is the same whether or not the cell is selected.
        productImage.setStyle(getContext().getString(R.string.style_image_attributes_pdp));
        setSelected(selected);
    }

    /**
     * Change the layout to selected
     *
     * @param selected define the style of layout
     */
    public void setSelectedSize(boolean selected) {
        String sizeStyle = getContext().getString(R.string.style_size_attributes_pdp);
        String sizeSelectedStyle = getContext().getString(R.string.style_size_attributes_pdp_selected);

        if (!sizeAvailable) {
            sizeStyle = getContext().getString(R.string.style_size_attributes_pdp_unavailable);
            // For example, an unavailable size with selected true gets the unavailable-selected
            // style, and with false it gets the plain unavailable style.
            sizeSelectedStyle = getContext().getString(R.string.style_size_attributes_pdp_unavailable_selected);
        }

        if (selected) {
            sizeText.setStyle(sizeSelectedStyle);
        } else {
            sizeText.setStyle(sizeStyle);
        }
        setSelected(selected);
    }
}
