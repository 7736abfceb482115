/*
 * Vertical LinearLayout that reads one string resource when it is built. Its public attributes
 * list starts null and is never filled in this class.
 */
package talbetra.com.napps.pdp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.shoestock.R;

import java.util.List;

import talbetra.com.napps.pdp.domain.TemplateAttributeDomain;

public class CharacteristicsContainer extends LinearLayout{

    public static final int DEFAULT_INDEX = 0;
    /**
     * Public and null until assigned from outside; nothing here reads or sets it.
     */
    public List<TemplateAttributeDomain> attributes;
    public String descriptionText;

    public CharacteristicsContainer(final Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(VERTICAL);
        // Resolved once at construction, so a later change in configuration or locale does not
        // update it.
        descriptionText = getContext().getString(R.string.product_see_description);


    }

}
