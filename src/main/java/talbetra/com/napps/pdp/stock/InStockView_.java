/*
 * Stock status view that gets a REST client in its constructor and, when inflation finishes, fills
 * itself with view_in_stock and binds the status text and container fields. Binding goes through
 * its own OnViewChangedNotifier, registered in the constructor and fired from onFinishInflate.
 */
package talbetra.com.napps.pdp.stock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.instock.StockStatusView;

import br.com.talbetra.ui.custom.customview.NStyleTextView;

import com.shoestock.R;

import talbetra.com.napps.model.api.RestClient_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InStockView_
  extends StockStatusView
  implements HasViews, org.androidannotations.api.view.OnViewChangedListener
{
  public boolean inflated = false;
  public final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
  
  public InStockView_(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    // Register this view with its own notifier while dependencies are injected.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // The REST client is assigned in the constructor, so it is set before any layout inflation or
    // view binding happens.
    this.mApi = RestClient_.getInstance_(getContext());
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
    // Guarded by inflated so the layout is added only once; the fields are bound before
    // super.onFinishInflate runs.
    if (!this.inflated)
    {
      this.inflated = true;
      inflate(getContext(), R.layout.view_in_stock, this);
      this.viewChangedNotifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.mStatusText = ((NStyleTextView)hasViews.internalFindViewById(R.id.in_stock_status));
    this.mContainer = ((LinearLayout)hasViews.internalFindViewById(R.id.in_stock_container));
  }
}
