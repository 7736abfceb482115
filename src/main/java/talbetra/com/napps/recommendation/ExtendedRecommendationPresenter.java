/*
 * Adds a public payload object to RecommendationPresenter, set by the two-argument constructor and
 * left null otherwise.
 */
package talbetra.com.napps.recommendation;

import android.content.Context;

public final class ExtendedRecommendationPresenter
  extends RecommendationPresenter
{
  public Object payload;
  
  public ExtendedRecommendationPresenter(Context context) {}
  
  public ExtendedRecommendationPresenter(Context context, Object payload)
  {
    this.payload = payload;
  }
}
