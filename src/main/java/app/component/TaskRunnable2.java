/*
 * Runs one of two deferred tasks on the three objects given at construction, chosen by type. Type
 * 0 takes the pipeline of the host session's owner, creates a request and dispatches it with a
 * RequestTask that carries the callback and listener. Any other type passes a wrapper's key and
 * value, plus an integer source, to a dispatcher.
 */
package app.component;

import java.util.Objects;

public final class TaskRunnable2 implements Runnable {

    public final int type;

    public final Object target;
    public final Object receiver;
    public final Object payload;

    @Override
    public final void run() {
        switch (type) {
            case 0:
                TaskHost host = (TaskHost) target;
                ResultCallback callback = (ResultCallback) receiver;
                Listener listener = (Listener) payload;
                // requireNonNull throws NullPointerException early when the host or the session
                // owner is missing, before the pipeline is reached.
                Objects.requireNonNull(host);
                int flags = GlobalState.flags;
                Session session = (Session) host.session;
                SessionHost owner = session.owner;
                int hostFlags = SessionHost.flags;
                Objects.requireNonNull(owner);
                Pipeline pipeline = session.owner.pipeline;
                // The same request object is both dispatched and held by RequestTask, so the task
                // gets the very request that is dispatched with 1009.
                Request request = pipeline.createRequest();
                pipeline.dispatch(request, 1009, new RequestTask(request, callback, listener));
                return;
            default:
                Wrapper wrapper = (Wrapper) target;
                Dispatcher2 dispatcher = (Dispatcher2) receiver;
                IntegerSource source = (IntegerSource) payload;
                // Key and value are read from the wrapper when run executes, not when the task is
                // constructed.
                dispatcher.deliver(wrapper.key, wrapper.value, source);
        }
    }

    public TaskRunnable2(Object target, Object receiver, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.receiver = receiver;
        this.payload = payload;
    }
}
