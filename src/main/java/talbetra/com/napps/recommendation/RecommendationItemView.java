/*
 * Recommendation row view that gets a REST client in its constructor and, on onFinishInflate,
 * inflates view_recommendation into itself, binds the product list and title, and creates a
 * badge-showing ProductListAdapter. RecommendationPresenter builds it in code and calls
 * onFinishInflate itself before configuring and binding it.
 */
package talbetra.com.napps.recommendation;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import br.com.talbetra.ui.custom.customview.NStyleTextView;

import com.shoestock.R;

import pellenia.ProductListAdapter;

import java.util.ArrayList;

import talbetra.com.napps.model.api.RestClient_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RecommendationItemView
  extends RecommendationView
  implements HasViews, org.androidannotations.api.view.OnViewChangedListener
{
  public boolean inflated = false;
  public final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
  
  public RecommendationItemView(Context context)
  {
    super(context);
    // Register this view with its own notifier while dependencies are injected.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.restClient = RestClient_.getInstance_(getContext());
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  @Override
  public <T extends View> T internalFindViewById(int id)
  {
    return findViewById(id);
  }
  
  @Override
  public void onFinishInflate()
  {
    // The inflated flag stops a second inflation if onFinishInflate is called again after the
    // presenter's explicit call.
    if (!this.inflated)
    {
      this.inflated = true;
      inflate(getContext(), R.layout.view_recommendation, this);
      this.viewChangedNotifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    recyclerView = ((RecyclerView)hasViews.internalFindViewById(R.id.product_list));
    titleView = ((NStyleTextView)hasViews.internalFindViewById(R.id.recommendation_title));
    getContext();
    // The adapter starts with an empty product list, with empty strings, nulls and zeros for its
    // other arguments.
    adapter = new ProductListAdapter(new ArrayList(), "", "", null, "", "", 0, 0, null, 0);
    adapter.setShowBadge(true);
  }
}
