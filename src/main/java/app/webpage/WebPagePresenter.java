/*
 * Turns a fetched page body into a string the WebView can load. On success it hides loading, turns
 * refresh off, reads the body, percent-encodes it and passes it to loadHtml. A read failure or an
 * error response turns refresh on instead, so the user can retry.
 */
package app.webpage;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import talbetra.com.napps.core.BasePresenter;
import talbetra.com.napps.model.api.RestClient;

import okhttp3.ResponseBody;

public class WebPagePresenter extends BasePresenter {

    public WebPagePresenter(RestClient mService, WebPageView viewResponse) {
        super(mService, viewResponse);
    }

    @Override
    public void handleResponse(Object object) {
        ResponseBody response = (ResponseBody) object;
        ((WebPageView) mView).hideLoading();
        try {
            ((WebPageView) mView).disableRefresh();
            String encodedHtml = response.string();
            // Percent-encode the page so it can be passed to WebView.loadData
            try {
                // URLEncoder writes spaces as '+', which percent-decoding leaves as '+', so each
                // '+' becomes %20; for example "a b" becomes "a+b" and then "a%20b".
                encodedHtml = URLEncoder.encode(encodedHtml, "UTF-8").replaceAll("\\+", "%20");
            } catch (UnsupportedEncodingException e) {
                encodedHtml = encodedHtml.replaceAll("\\+", "%20");
            }
            ((WebPageView) mView).loadHtml(encodedHtml);
        } catch (IOException e) {
            ((WebPageView) mView).enableRefresh();
        }
    }

    @Override
    public void handleResponseError(Object object) {
        ResponseBody errorResponse = (ResponseBody) object;
        ((WebPageView) mView).hideLoading();
        ((WebPageView) mView).enableRefresh();
    }
}
