/*
 * Extends DepartmentsFragment with AndroidAnnotations wiring. onCreate copies the arguments and
 * injects the application and REST client, and onCreateView stores rootView. onViewCreated then
 * fires the notifier, whose onViewChanged looks up the list container, progress bar and empty view
 * through rootView and calls setTitle. onDestroyView clears those references again.
 */
package talbetra.com.napps.department;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.shoestock.R;

import departments.DepartmentsFragment;

import java.util.HashMap;

import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.model.api.RestClient_;
import talbetra.com.napps.view.EmptyView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.binding2.ViewChangedListener;

public final class DepartmentsFragment_ extends DepartmentsFragment implements HasViews, ViewChangedListener {

   public final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
   public View rootView;


   public DepartmentsFragment_() {
      new HashMap();
   }

   @Override
      public <T extends View> T internalFindViewById(int id) {
      // Lookups resolve only against rootView, so every id yields null before onCreateView or
      // after onDestroyView.
      return rootView == null?null:rootView.findViewById(id);
   }

   @Override
      public void onCreate(Bundle bundle) {
      // Make this notifier current while the superclass initialises, then restore the previous one
      OnViewChangedNotifier notifier = viewChangedNotifier;
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
      OnViewChangedNotifier.registerOnViewChangedListener(this);
      // Each argument is copied only when its key is present, so a missing key keeps the field's
      // current value; with no bundle at all, nothing is copied.
      Bundle arguments = this.getArguments();
      if(arguments != null) {
         if(arguments.containsKey("mTitle")) {
            this.mTitle = arguments.getString("mTitle");
         }

         if(arguments.containsKey("mFromDeepLink")) {
            this.mFromDeepLink = arguments.getBoolean("mFromDeepLink");
         }

         if(arguments.containsKey("mShortcutData")) {
            this.mShortcutData = arguments.getString("mShortcutData");
         }
      }

      this.mApp = CustomApplication_.getInstance();
      // The hosting activity serves as the context for the REST client.
      this.mApi = RestClient_.getInstance_(this.getActivity());
      super.onCreate(bundle);
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
   }

   @Override
      public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      // A non-null view from the superclass wins, and fragment_departments is inflated only as the
      // fallback.
      this.rootView = super.onCreateView(inflater, group, bundle);
      if(this.rootView == null) {
         // attachToRoot is false because the fragment manager adds the returned view to the
         // container itself.
         this.rootView = inflater.inflate(R.layout.fragment_departments, group, false);
      }

      return this.rootView;
   }

   @Override
      public void onDestroyView() {
      super.onDestroyView();
      // Dropping these references lets the destroyed view hierarchy be collected while the
      // fragment instance lives on, and makes later lookups return null.
      this.rootView = null;
      this.container = null;
      this.progress = null;
      this.emptyView = null;
   }

   @Override
      public void onViewCreated(View view, Bundle bundle) {
      super.onViewCreated(view, bundle);
      // Notifying only after the view exists and rootView is set is what lets the lookups in
      // onViewChanged succeed.
      viewChangedNotifier.notifyViewChanged(this);
   }

   @Override
   public void onViewChanged(HasViews views) {
      this.container = (LinearLayout)views.internalFindViewById(R.id.departments_list);
      this.progress = (ProgressBar)views.internalFindViewById(R.id.departments_loading);
      this.emptyView = (EmptyView)views.internalFindViewById(R.id.empty_view);
      this.setTitle();
   }
}
