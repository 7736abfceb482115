/*
 * Extends LorsaRexActivity with AndroidAnnotations view wiring and chooses which web page to open.
 * onCreate registers this activity on its own notifier and then sets activity_direct_talk. The
 * setContentView overrides fire the notifier, so onViewChanged binds the web view and toolbar,
 * configures the action bar and creates the presenter. It then loads the zendesk_url_http page,
 * requests microphone permission, or loads the direct_talk_url_http page. The nested builder
 * starts the activity for a result from an Activity and normally from any other context.
 */
package talbetra.com.napps.lorsarex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;

import br.com.talbetra.ui.custom.customview.NStyleToolbar;

import org.androidannotations.api.builder.ActivityIntentBuilder;

import com.shoestock.R;

import androidx.core.app.ActivityCompat;

import app.lorsarex.LorsaRexActivity;

import java.util.HashMap;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import androidx.core.content.ContextCompat;

import presenter.DirectTalkPresenter;

import app.util.FeatureToggleChecker;

import app.binding2.ViewChangedListener;

public final class LorsaRexActivity_ extends LorsaRexActivity implements HasViews, ViewChangedListener {

   public static final int DEFAULT_FLAGS;
   public final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

   static {
      DEFAULT_FLAGS = 0;
   }


   public LorsaRexActivity_() {
      new HashMap();
   }

   @Override
      public <T extends View> T internalFindViewById(int id) {
      return this.findViewById(id);
   }

   @Override
      public void onCreate(Bundle bundle) {
      // Make this notifier current while the superclass initialises, then restore the previous one
      OnViewChangedNotifier notifier = viewChangedNotifier;
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
      // Registration targets whichever notifier is current, so it must follow replaceNotifier.
      OnViewChangedNotifier.registerOnViewChangedListener(this);
      super.onCreate(bundle);
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
      // The content is set after the previous notifier is restored; the setContentView override
      // still notifies this activity's own notifier, which runs onViewChanged.
      this.setContentView(R.layout.activity_direct_talk);
   }

   @Override
   public void onViewChanged(HasViews views) {
      this.webView = (WebView)views.internalFindViewById(R.id.direct_talk_webview);
      this.toolbar = (NStyleToolbar)views.internalFindViewById(R.id.direct_talk_toolbar);
      // The toolbar must become the support action bar before getSupportActionBar can return it
      // for configuration.
      this.setSupportActionBar(this.toolbar);
      ActionBar actionBar = this.getSupportActionBar();
      if(actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
         actionBar.setTitle(R.string.direct_talk_activity_title);
         this.getSupportActionBar().setHomeAsUpIndicator(2131231053);
      }

      // The presenter is built before any page loads, so loadLorsaRex can rely on it.
      this.presenter = new DirectTalkPresenter(this, this.template.getValue());
      // Feature toggle 100 in storeConfig picks the path. When it is on, the page loads with false
      // as the second argument and no permission is checked.
      boolean toggleEnabled = FeatureToggleChecker.isToggleEnabled(LorsaRexActivity.storeConfig, 100);
      if(toggleEnabled) {
         this.loadLorsaRex(this.getString(R.string.zendesk_url_http), false);
      } else if(ContextCompat.checkSelfPermission(this.getApplicationContext(), "android.permission.RECORD_AUDIO") != 0) {
         // A result other than 0 (PERMISSION_GRANTED) means the permission is not granted. The
         // request uses code 101, and this branch loads no page itself.
         ActivityCompat.requestPermissions(this, new String[]{"android.permission.RECORD_AUDIO"}, 101);
      } else {
         // The microphone permission is already granted, so the direct-talk page loads with true
         // as the second argument.
         this.loadLorsaRex(this.getString(R.string.direct_talk_url_http), true);
      }

   }

   @Override
   public void setContentView(int layoutResId) {
      super.setContentView(layoutResId);
      viewChangedNotifier.notifyViewChanged(this);
   }

   @Override
   public void setContentView(View view, ViewGroup.LayoutParams params) {
      super.setContentView(view, params);
      viewChangedNotifier.notifyViewChanged(this);
   }

   @Override
   public void setContentView(View view) {
      super.setContentView(view);
      viewChangedNotifier.notifyViewChanged(this);
   }

   /**
    * Intent builder for this activity; the intent, context and last options it uses come from
    * ActivityIntentBuilder.
    */
   public static class LorsaRexActivityBuilder extends ActivityIntentBuilder<LorsaRexActivityBuilder> {


      @Override
      public PostActivityStarter startForResult(int requestCode) {
         Intent intent = this.intent;
         // Only an Activity can receive a result, so any other context starts the activity plainly
         // and requestCode has no effect.
         if(this.context instanceof Activity) {
            Activity activity = (Activity)this.context;
            Bundle options = this.lastOptions;
            ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
         } else {
            this.context.startActivity(intent, this.lastOptions);
         }

         // The returned PostActivityStarter wraps the same context for follow-up calls after the
         // launch.
         return new PostActivityStarter(this.context);
      }


      public LorsaRexActivityBuilder(Context context) {
         super(context, LorsaRexActivity_.class);
      }
   }
}
