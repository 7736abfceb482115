/*
 * RxJava error consumer for the More screen's webview: it casts each received value to Throwable
 * and sends it as a warning, with an empty extra list, through the fragment's loggerLazy.
 */
package app.more;

import io.reactivex.functions.Consumer;

import java.util.Collections;

import talbetra.com.napps.more.MoreFragment;

public class WebviewErrorConsumer implements Consumer {

    public final MoreFragment fragment;

    public WebviewErrorConsumer(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object e) throws Exception {
        Throwable error = (Throwable) e;
        fragment.loggerLazy.getValue().sendWarn(WebviewErrorConsumer.class, "Webview Error", error,
                Collections.emptyList());
    }
}
