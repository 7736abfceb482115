package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep
import java.io.Serializable

/**
 * One entry of a search response's "queryFilters" list. The app only hands these lists on (to
 * the product list and its filter view) and reads none of their fields.
 */
@Keep
class QueryFilter : Serializable
