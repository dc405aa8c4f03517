/*
 * Forwards a DispatchResult to a Handler by posting a DispatchTask built from this dispatcher and
 * the result; with a null handler, nothing is posted.
 */
package app.component;

import android.os.Handler;

public final class HandlerDispatcher {

    public final Handler handler;

    public final DispatchListener listener;

    public final void dispatch(DispatchResult result) {
        // briefly takes the result's lock before posting
        synchronized (result) {
        }

        if (handler != null) {
            handler.post(new DispatchTask(this, result, 4));
        }
    }

    public HandlerDispatcher(Handler handler, DispatchListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
