/*
 * Keeps one configured instance in a static field and queues the listeners that ask for it before
 * configure runs. Configure swaps in a new instance, reports SUCCESS to the completion, then hands
 * that instance to every queued listener, all on the calling thread. A listener served earlier
 * keeps the older instance. The in-memory push module reaches no server, and its inbox always
 * reports no messages and zero unread.
 */
package com.salesforce.marketingcloud.sfmcsdk;

import android.content.Context;

import com.salesforce.marketingcloud.analytics.AnalyticsManager;
import com.salesforce.marketingcloud.messages.iam.InAppMessageManager;
import com.salesforce.marketingcloud.messages.inbox.InboxMessage;
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager;
import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.salesforce.marketingcloud.sfmcsdk.components.identity.Identity;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the Salesforce Marketing Cloud SDK's SFMCSdk (the SDK is not served by Maven
 * Central): configure keeps the config and makes one in-memory push module; requestSdk hands the
 * instance to its listener at once when configured, or when configure runs. No server is reached.
 */
public class SFMCSdk {

    private static SFMCSdk instance;
    private static final List<SFMCSdkReadyListener> waiting = new ArrayList<>();

    public final SFMCSdkModuleConfig config;
    private final Identity identity = new Identity();
    private final PushModule pushModule = new PushModule();

    private SFMCSdk(SFMCSdkModuleConfig config) {
        this.config = config;
    }

    public static void configure(Context context, SFMCSdkModuleConfig config,
                                 Function1<InitializationStatus, Unit> completion) {
        List<SFMCSdkReadyListener> ready;
        synchronized (SFMCSdk.class) {
            instance = new SFMCSdk(config);
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        if (completion != null) {
            completion.invoke(InitializationStatus.SUCCESS);
        }
        for (SFMCSdkReadyListener listener : ready) {
            listener.ready(instance);
        }
    }

    public static void requestSdk(SFMCSdkReadyListener listener) {
        SFMCSdk sdk;
        synchronized (SFMCSdk.class) {
            sdk = instance;
            if (sdk == null) {
                waiting.add(listener);
                return;
            }
        }
        listener.ready(sdk);
    }

    public void mp(PushModuleReadyListener listener) {
        listener.ready(pushModule);
    }

    public Identity getIdentity() {
        return identity;
    }

    private static final class PushModule implements PushModuleInterface {
        private final PushMessageManager pushMessageManager = new PushMessageManager();
        private final InAppMessageManager inAppMessageManager = new InAppMessageManager();
        private final AnalyticsManager analyticsManager = message -> { };

        // No server sends messages to the stand-in, so its inbox stays empty.
        private final InboxMessageManager inboxMessageManager = new InboxMessageManager() {
            @Override
            public List<InboxMessage> getMessages() {
                return new ArrayList<>();
            }

            @Override
            public int getUnreadMessageCount() {
                return 0;
            }

            @Override
            public void setMessageRead(String messageId) {
            }

            @Override
            public void deleteMessage(String messageId) {
            }
        };

        @Override
        public PushMessageManager getPushMessageManager() { return pushMessageManager; }

        @Override
        public AnalyticsManager getAnalyticsManager() { return analyticsManager; }

        @Override
        public InboxMessageManager getInboxMessageManager() { return inboxMessageManager; }

        @Override
        public InAppMessageManager getInAppMessageManager() { return inAppMessageManager; }
    }
}
