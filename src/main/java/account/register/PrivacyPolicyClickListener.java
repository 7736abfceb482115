/*
 * Opens the store's privacy policy in WebViewActivity when clicked. The URL comes from the app
 * section of the activity's store configuration and the toolbar title from a string resource, and
 * a fixed screen name is set on the intent.
 */
package account.register;

import android.view.View;

import com.shoestock.R;

import talbetra.com.napps.webview.WebViewActivity_;

public class PrivacyPolicyClickListener implements View.OnClickListener {
    public final RegisterActivity view;

    public PrivacyPolicyClickListener(RegisterActivity registerActivity) {
        this.view = registerActivity;
    }

    @Override
    public void onClick(View view) {
        WebViewActivity_.IntentBuilder intentBuilder_ = new WebViewActivity_.IntentBuilder(this.view);
        WebViewActivity_.IntentBuilder screenName = intentBuilder_.setScreenName("/menu/mais/cadastro/privacidade");
        String privacyPolicy = this.view.getStoreConfig().getConfiguration().getApp().getPrivacyPolicy();
        screenName.setUrl(privacyPolicy).setToolbarTitle(this.view.getString(R.string.privacy_policy_activity_title)).start();
        // Must follow start() immediately for these two animations to apply to this transition.
        this.view.overridePendingTransition(R.anim.transition_in_up, R.anim.transition_none);
    }
}
