/*
 * Adds no members to Product; it only gives recommendation lists their own element type.
 */
package talbetra.com.napps.network.api.model.response.recommendations;

import androidx.annotation.Keep;

import talbetra.com.napps.network.api.model.response.Product;

@Keep
public class ProductChaordic extends Product{
}
