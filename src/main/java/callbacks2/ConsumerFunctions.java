package callbacks2;

import android.os.Bundle;

import br.com.talbetra.analytics.JavaWrapperSendAnalytics;

import com.example.feature_webview.services.model.SalesForceData;

import io.reactivex.functions.Consumer;

import kotlin.Pair;

import talbetra.com.napps.core.analytics.salesforce.SalesforceAnalytics;

/**
 * Consumers for the web view analytics streams of the cart and the more screen: kind 0 sends a
 * screen-view pair (event name, params) to analytics, kind 1 forwards a Salesforce event.
 */
public final class ConsumerFunctions implements Consumer {
    public static final ConsumerFunctions logResult =
        new ConsumerFunctions(0);

    public static final ConsumerFunctions EVENT_CONSUMER =
        new ConsumerFunctions(1);

    public final int kind;

    public ConsumerFunctions(int kind) {
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: {
                Pair<String, Bundle> pair = (Pair<String, Bundle>) value;
                JavaWrapperSendAnalytics.sendData(pair.getFirst(), pair.getSecond());
                break;
            }
            default: {
                SalesForceData data = (SalesForceData) value;
                SalesforceAnalytics.INSTANCE.send(data.getEventName(), data.getEvents());
                break;
            }
        }
    }
}
