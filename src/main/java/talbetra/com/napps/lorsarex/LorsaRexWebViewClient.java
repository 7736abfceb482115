package talbetra.com.napps.lorsarex;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.shoestock.R;

import app.lorsarex.LorsaRexActivity;
import talbetra.com.napps.deeplink.DeepLinkActivity_;

public class LorsaRexWebViewClient extends WebViewClient {

    public final LorsaRexActivity activity;

    public LorsaRexWebViewClient(LorsaRexActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A null URL is left to the WebView to load.
        if (url == null) return false;

        // A URL containing the deep-link scheme goes to the link router, DeepLinkActivity_,
        // which reads the URI from extraUri. CLEAR_TOP with SINGLE_TOP reuses an instance already
        // on top instead of stacking another.
        if (url.contains(activity.getString(R.string.deep_link_scheme))) {
            activity.startActivity(new Intent(activity, DeepLinkActivity_.class)
                    .addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK )
                    .putExtra("extraUri", Uri.parse(url)));
            return true;
        } else if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            activity.startActivity(intent);
            return true;
        }

        return false;
    }
}
