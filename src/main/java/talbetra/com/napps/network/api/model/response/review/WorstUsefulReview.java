/*
 * Review subtype that declares no members, so it holds exactly what Review holds.
 */
package talbetra.com.napps.network.api.model.response.review;

import androidx.annotation.Keep;

@Keep
public class WorstUsefulReview extends Review {}
