/*
 * Defines what a recommendation view offers beyond the base view contract: stored preferences, and
 * rendering one recommendation into a container at a position with tracking data and a source.
 */
package talbetra.com.napps.recommendation;

import android.view.ViewGroup;

import br.com.talbetra.model.response.recommendations.Recommendation;

import talbetra.com.napps.core.BaseContract;
import talbetra.com.napps.model.database.Prefs_;

import tracking.ProductTrackingInfo;

public abstract interface RecommendationContract
  extends BaseContract.BaseView
{
  public abstract Prefs_ getPrefs();
  
  public abstract void renderRecommendations(ViewGroup container, Recommendation recommendation, int position, ProductTrackingInfo trackingInfo, String source);
}
