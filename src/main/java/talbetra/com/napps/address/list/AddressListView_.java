/*
 * Hosts the address list screen. The constructor registers this view for view-change callbacks and
 * builds an AddressListPresenter from the shared RestClient. onFinishInflate inflates the
 * view_address_list layout into this view, and onViewChanged then looks up the list container and
 * the empty view.
 */
package talbetra.com.napps.address.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.shoestock.R;

import talbetra.com.napps.view.BaseEmptyView;

import talbetra.com.napps.model.api.RestClient_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import org.androidannotations.api.view.OnViewChangedListener;

public final class AddressListView_
  extends AddressListView
  implements HasViews, OnViewChangedListener
{
  public boolean viewInflated = false;
  
  public final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
  
  public AddressListView_(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    // The global notifier is swapped for this view's own, so the registration below lands on it;
    // the previous notifier is restored afterwards.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    restClient = RestClient_.getInstance_(getContext());
    // The presenter receives restClient, so restClient has to be assigned first.
    presenter = new AddressListPresenter(restClient, this);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
  }
  
  @Override
  public <T extends View> T internalFindViewById(int id)
  {
    return super.findViewById(id);
  }
  
  public void onFinishInflate()
  {
    // The flag limits inflation to one pass, so a repeated onFinishInflate cannot add a second
    // copy of the layout's children.
    if (!viewInflated)
    {
      viewInflated = true;
      RelativeLayout.inflate(getContext(), R.layout.view_address_list, this);
      // Listeners are notified only after inflation, so the lookups in onViewChanged can find the
      // inflated children.
      viewChangedNotifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }
  
  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    addressListContainer = ((LinearLayout)paramHasViews.internalFindViewById(R.id.address_list_container));
    emptyView = ((BaseEmptyView)paramHasViews.internalFindViewById(R.id.empty_view));
  }
}
