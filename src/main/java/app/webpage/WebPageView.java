/*
 * Web page screen callbacks: turn swipe refresh on or off and load percent-encoded HTML.
 */
package app.webpage;

import talbetra.com.napps.core.BaseContract;

public interface WebPageView extends BaseContract.BaseView {
    void disableRefresh();

    void enableRefresh();

    void loadHtml(String htmlEncoded);
}
