/*
 * Error handler for CartFragment's web-view message-bus subscription. It casts the error to
 * Throwable and logs it as a warning through the fragment's logger. That subscription has already
 * terminated when this runs.
 */
package app.cart;

import io.reactivex.functions.Consumer;

import java.util.Collections;

public class WebViewErrorConsumer implements Consumer {

    public final CartFragment fragment;

    public WebViewErrorConsumer(CartFragment cartFragment) {
        this.fragment = cartFragment;
    }

    @Override
    public void accept(Object error) throws Exception {
        Throwable throwable = (Throwable) error;
        fragment.logger.getValue().sendWarn(WebViewErrorConsumer.class, "Webview Error", throwable, Collections.emptyList());
    }
}
