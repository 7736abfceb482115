/*
 * Reload callback that CartFragment sets on its web view. It tags the metric started in onStart
 * with a finished attribute, stops it, and returns Unit.
 */
package app.cart;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class WebViewStopAction implements Function0 {

    public final CartFragment fragment;

    public WebViewStopAction(CartFragment cartFragment) {
        this.fragment = cartFragment;
    }

    @Override
    public Object invoke() {
        fragment.metricMonitor.getValue().attribute("WEB_VIEW_CART_ATTRIBUTE", "WEB_VIEW_CART_FINISHED_VALUE").stop();
        return Unit.INSTANCE;
    }
}
