/*
 * Gives AndroidAnnotations' view-changed callback a local interface for views to implement.
 */
package app.binding2;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;

public interface ViewChangedListener extends OnViewChangedListener {
 void onViewChanged(HasViews hasViews);
}
