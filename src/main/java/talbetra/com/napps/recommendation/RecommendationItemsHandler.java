/*
 * Listener that forwards the products one recommendation view reports as shown to its presenter's
 * itemsCallback, tagged with the recommendation and position captured at construction.
 */
package talbetra.com.napps.recommendation;

import br.com.talbetra.model.response.recommendations.Recommendation;

import java.util.List;
import java.util.Objects;

public final class RecommendationItemsHandler
  implements RecommendationView.ProductsListener
{
  public final RecommendationPresenter presenter;
  public final Recommendation recommendation;
  public final int position;
  
  @Override
  public final void onProductsShown(List products, List indexes)
  {
    RecommendationPresenter presenter = this.presenter;
    Recommendation recommendation = this.recommendation;
    int position = this.position;
    // A null presenter throws NullPointerException here; a null or empty product list is dropped
    // without invoking the callback.
    Objects.requireNonNull(presenter);
    if (products != null) {
      if (!products.isEmpty()) {
        presenter.itemsCallback.invoke(recommendation, products, position, indexes);
      }
    }
  }
  
  public RecommendationItemsHandler(RecommendationPresenter presenter, Recommendation recommendation, int position)
  {
    this.presenter = presenter;
    this.recommendation = recommendation;
    this.position = position;
  }
}
