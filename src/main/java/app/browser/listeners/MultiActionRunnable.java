package app.browser.listeners;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.widget.ImageView;

import com.calvetec.browser.foss.activity.NewBrowserActivity;
import com.bumptech.glide.manager.g_2;

import components.DeferredProvider;
import components.EmptyProvider;
import decoder.Counters;
import inject.Deferred;
import inject.Provider;
import intents.IntentHandler;
import player.EventListener;
import util.Platform;

import java.util.Objects;

/**
 * Runnable with four behaviours selected by kind. The target and extra must match the types cast
 * in that branch.
 */
public final class MultiActionRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object extra;

    public MultiActionRunnable(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }


    @Override
    public void run() {
        switch (kind) {
            case 0: {
                NewBrowserActivity this$0 = (NewBrowserActivity) target;
                ImageView it = (ImageView) extra;
                NewBrowserActivity.Companion companion = NewBrowserActivity.Companion;
                g_2.r(this$0, "this$0");
                g_2.r(it, "$this_apply");
                // A highlighted state paints the icon with the highlight colour and a background
                // drawable. Otherwise the icon colour is used, and resource 0 clears the
                // background.
                if (!this$0.getViewModel().isHighlighted) {
                    it.setColorFilter(this$0.iconColor, PorterDuff.Mode.SRC_IN);
                    it.setBackgroundResource(0);
                } else {
                    it.setColorFilter(this$0.highlightColor, PorterDuff.Mode.SRC_IN);
                    it.setBackgroundResource(2131230834);
                }
                break;
            }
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
            }
        }
    }
}
