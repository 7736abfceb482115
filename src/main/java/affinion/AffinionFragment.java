package affinion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

/**
 * Shows the Affinion offer page, whose address comes in the "hashId" argument, on the order
 * confirmation. The host may hand it the screen's ad container.
 */
public class AffinionFragment extends Fragment {

    public RelativeLayout adContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        String url = getArguments() != null ? getArguments().getString("hashId") : null;
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }
}
