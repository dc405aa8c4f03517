/*
 * Runs one of two deferred actions chosen by kind, casting target to the type that action needs.
 */
package app.component;

public final class DeferredCallback implements Runnable {
    public final int kind;
    public final Object target;
    public final long timestamp;

    public DeferredCallback(Object target, long timestamp, int kind) {
        this.kind = kind;
        this.target = target;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        // Kind 0 expects an af2 target and ignores timestamp. Every other kind takes the default
        // branch, so a target of the wrong type fails with ClassCastException at the cast.
        switch (kind) {
            case 0: {
                final af2 listenerHolder = (af2) target;
                bf2 helper = listenerHolder.b;
                int current = m41.a;
                final jc2 owner = (jc2) helper;
                final je2 sessions = owner.A.p;
                final xd2 extra = sessions.H();
                pd2 event = new pd2(extra);
                sessions.i(extra, 1010, event);
                break;
            }
            default: {
                final yb.c4_2 host = (yb.c4_2) target;
                final yb.p2_2 owner = (yb.p2_2) host.A;
                final long time = timestamp;
                owner.m().i(time);
                // host.E is cleared only after owner.m() has received timestamp.
                host.E = null;
                break;
            }
        }
    }
}
