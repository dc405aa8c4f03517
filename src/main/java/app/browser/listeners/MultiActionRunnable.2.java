// Left out of the build: the parts of MultiActionRunnable.java that it no longer holds (library internals merged into it (Firebase Messaging, datatransport, ExoPlayer 2, Firebase components), which no served package holds).
// Kept aside as they stood in the first commit; README names them under "Left out".

// ---- lines 3-3 of the first commit's MultiActionRunnable.java
import android.content.Intent;

// ---- lines 10-19 of the first commit's MultiActionRunnable.java
import components.DeferredProvider;
import components.EmptyProvider;
import decoder.Counters;
import inject.Deferred;
import inject.Provider;
import intents.IntentHandler;
import player.EventListener;
import util.Platform;

import java.util.Objects;

// ---- lines 22-23 of the first commit's MultiActionRunnable.java
 * Runnable with four behaviours selected by kind. The target and extra must match the types cast
 * in that branch.

// ---- lines 59-89 of the first commit's MultiActionRunnable.java
            case 1: {
                EventListener.Dispatcher dispatcher = (EventListener.Dispatcher) target;
                Counters counters = (Counters) extra;
                Objects.requireNonNull(dispatcher);
                // takes the counters' lock once before notifying the listener
                synchronized (counters) {}
                EventListener listener = dispatcher.listener;
                int version = Platform.VERSION;
                listener.onDisabled(counters);
                break;
            }
            case 2: {
                DeferredProvider this$0 = (DeferredProvider) target;
                Provider provider = (Provider) extra;
                // provide may run only once. A second call throws before any state is changed.
                if (this$0.delegate != EmptyProvider.INSTANCE) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                Deferred.Handler handler;
                // The handler swap and the delegate assignment happen together under the
                // provider's lock. The handler is invoked after the lock is released.
                synchronized (this$0) {
                    handler = this$0.handler;
                    this$0.handler = null;
                    this$0.delegate = provider;
                }
                handler.handle(provider);
                break;
            }
            default: {
                ((IntentHandler) target).handle((Intent) extra);

// ---- lines 93-93 of the first commit's MultiActionRunnable.java
}
