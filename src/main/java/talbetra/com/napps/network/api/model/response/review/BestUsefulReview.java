/*
 * Review subtype that declares no members of its own, so it holds exactly the same fields as
 * Review.
 */
package talbetra.com.napps.network.api.model.response.review;

import androidx.annotation.Keep;

@Keep
public class BestUsefulReview extends Review {}
