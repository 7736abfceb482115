/*
 * Interaction contract for Product; DorveNiaView resolves its PdpPresenter through this type.
 */
package app.pdp;

import talbetra.com.napps.core.BaseContract;
import talbetra.com.napps.model.pdp.Product;

public interface ProductInteractionContract extends BaseContract.BaseInteraction<Product> {

}
