/*
 * Size chart module view that, when inflation finishes, inflates module_size_chart into itself and
 * binds its label text view and divider through its own OnViewChangedNotifier, which the
 * constructor registers this view with.
 */
package talbetra.com.napps.pdp.sizechart.module;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.sizechart.SizeChartView;

import br.com.talbetra.ui.custom.customview.NStyleTextView;

import com.shoestock.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SizeChartModule_
  extends SizeChartView
  implements HasViews, org.androidannotations.api.view.OnViewChangedListener
{
  public boolean inflated = false;
  public final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
  
  public SizeChartModule_(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    // Register this view with its own notifier, then restore the previous one.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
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
    // The inflated flag makes the layout inflate only once, even if onFinishInflate runs again;
    // the notify call binds label and divider before super.onFinishInflate runs.
    if (!this.inflated)
    {
      this.inflated = true;
      inflate(getContext(), R.layout.module_size_chart, this);
      this.viewChangedNotifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // Either field stays null if module_size_chart lacks that id.
    this.label = ((NStyleTextView)hasViews.internalFindViewById(R.id.size_chart_label_textView));
    this.divider = hasViews.internalFindViewById(R.id.size_chart_divider_view);
  }
}
