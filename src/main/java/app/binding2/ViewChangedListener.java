package app.binding2;

import org.androidannotations.api.view.HasViews;

public interface ViewChangedListener {
 /**
  * Called after inflation so child views can be looked up by id.
  */
 void onViewChanged(HasViews hasViews);
}
