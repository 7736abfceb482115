/*
 * On a tap, fetches RemoteConfig through Koin and reads the contract URL from its checkout
 * configuration. It then starts the web view screen on that URL, with the checkout title string as
 * the toolbar title.
 */
package br.com.talbetra.feature_pickup_store.presentation;

import android.app.Activity;
import android.view.View;

import br.com.talbetra.remoteconfig.RemoteConfig;
import com.shoestock.R;
import org.koin.java.KoinJavaComponent;
import talbetra.com.napps.webview.WebViewActivity_;

/**
 * Opens the purchase contract (the checkout config's contractUrl) in a web view.
 */
public class ContractClickListener implements View.OnClickListener {

    public final Activity activity;

    public ContractClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // RemoteConfig is looked up on every click rather than at construction, so each tap uses
        // whatever instance Koin holds at that moment.
        RemoteConfig remoteConfig = KoinJavaComponent.get(RemoteConfig.class);
        String contractUrl = remoteConfig.checkoutConfig().getContractUrl();
        new WebViewActivity_.IntentBuilder(activity).setUrl(contractUrl)
                .setToolbarTitle(activity.getString(R.string.title_checkout)).start();
    }
}
