/*
 * Contract for the view that shows attribute data on the PDP: parent domains, SKUs, whole
 * products, the attribute title and label, the flavor quantity, and messages given by resource id.
 */
package app.pdp.attributes;

import android.text.SpannableString;

import talbetra.com.napps.core.BaseContract;
import talbetra.com.napps.pdp.domain.ParentDomain;
import talbetra.com.napps.pdp.domain.ProductDomain;
import talbetra.com.napps.pdp.domain.SkuDomain;

public interface AttributeView extends BaseContract.BaseView {

    void showParentDomain(ParentDomain parentDomain, boolean fromCarousel, boolean longPressEnabled);

    void showSku(SkuDomain sku, boolean loadImage);

    void showProduct(ProductDomain product);

    void showAttrTitle(int attrTitle);

    void setAttrLabel(SpannableString attrLabel);

    void setFlavorQuantity(int details);

    void showMessage(int messageId);
}
