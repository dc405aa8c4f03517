/*
 * Runs one of several deferred actions, picking the action by mode and casting the two stored
 * objects to the types that branch needs. Mode 1 builds a JavaScript engine from a factory,
 * registers load and reload handlers, loads the factory's content and posts a follow-up one minute
 * later. Mode 6 reaches the default branch, which starts a token refresh for the current
 * FirebaseAuth user. The constructors differ in which argument lands in first and which in second,
 * so callers must match argument order to the mode.
 */
package app.component;

import android.content.Context;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Objects;

// Runs one of several deferred tasks, chosen by mode.
public final class TaskRunnable implements Runnable {
    /**
     * Values 0 to 5 have their own branches; any other value, such as the 6 set by the String
     * constructor, runs the token refresh in the default branch.
     */
    public final int mode;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Object object = (he_2) this.second;

                synchronized (object) {

                    return;
                }
            case 1:
                tx callback = (tx) this.first;
                ux factory = (ux) this.second;
                jx engine;
                try {
                    Context context = factory.b;
                    g70 config = factory.d;
                    engine = new jx(context, config);
                } catch (Throwable error) {
                    d70.e("Error creating webview.", error);
                    ha.r.B.g.g(error, "SdkJavascriptFactory.loadJavascriptEngine");
                    callback.e();
                    return;
                }
                // mx is attached to the engine's view client through field H, via a g_2 wrapper.
                mx loadedHandler = new mx(factory, callback, engine);
                qc0 viewClient = engine.A.d0();
                g_2 wrapper = new g_2(loadedHandler, null, 5);
                ((sb0) viewClient).H = wrapper;
                engine.f("/jsLoaded", new nx(factory, callback, engine));
                // The holder is created empty and then given the reload handler that was built
                // with it, so the two refer to each other.
                m2.h_2 holder = new m2.h_2();
                ox reloadHandler = new ox(factory, engine, holder);
                holder.a = reloadHandler;
                engine.f("/requestReload", reloadHandler);
                // Content ending in .js is wrapped in a minimal HTML page that loads it by script
                // tag, content starting with <html> is loaded as markup, and anything else goes to
                // md_2.
                if (factory.c.endsWith(".js")) {
                    jx.c(new ld_2(engine, String.format("<!DOCTYPE html><html><head><script src=\"%s\"></script></head><body></body></html>", factory.c), 3));
                } else if (factory.c.startsWith("<html>")) {
                    jx.c(new kd_2(engine, factory.c));
                } else {
                    jx.c(new md_2(engine, factory.c, 2, null));
                }
                // Posted unconditionally, 60000 ms (one minute) after loading starts.
                ka.n1_2.i_2.postDelayed(new px(factory, callback, engine), 60000L);
                return;
            case 2:
                zf1 target = (zf1) this.second;
                ia.m2_2 update = (ia.m2_2) this.first;
                target.E.d.r(update);
                return;
            case 3:
                tm2 dispatcher = (tm2) this.second;

                f82 data = (f82) this.first;

                synchronized (data) {
                }
                um2 eventListener = dispatcher.b;
                int ignored = m41.a;
                je2 collector = ((jc2) eventListener).A.p;
                xd2 eventInfo = collector.G();
                collector.i(eventInfo, 1020, new v1.j_2(eventInfo, data));
                return;
            case 4:
                yb.s4_2 client = ((AppMeasurementDynamiteService) this.first).A.z();
                tb.x0_2 receiver = (tb.x0_2) this.second;
                // f and g are called on the client before o(false) builds the details that r
                // receives together with the receiver.
                client.f();
                client.g();
                yb.b6_2 details = client.o(false);
                client.r(new yb.f4_2(client, details, receiver));
                return;
            case 5:
                // C is read and used while holding B, so it cannot change between the null check
                // and the call; when it is null nothing is delivered.
                synchronized (((cc.v_2) this.first).B) {
                    cc.e_2 handler = ((cc.v_2) this.first).C;
                    if (handler != null) {
                        // Throws NullPointerException with the message "null reference" when l()
                        // returns null.
                        handler.e(Objects.requireNonNull(((cc.i) this.second).l(), "null reference"));
                    }
                }
                return;
            default:
                // yd.e_2.e turns the stored string into the app whose FirebaseAuth instance is
                // used.
                FirebaseAuth auth = FirebaseAuth.getInstance(yd.e_2.e((String) this.second));
                ee.o_2 user = auth.f;
                // With no current user, nothing is refreshed.
                if (user != null) {
                    sb.nh_2 tokenInfo = user.Z();
                    tokenInfo.U();
                    sb.tg_2 api = auth.e;
                    yd.e_2 app = auth.a;
                    String tokenValue = tokenInfo.A;
                    ee.h0_2 resultCallback = new ee.h0_2(auth);

                    // The request carries the current token string, the app and the user, with one
                    // callback set as both e and f.
                    sb.rg_2 request = new sb.nf_2(tokenValue);
                    request.d(app);
                    request.d = user;
                    request.e = resultCallback;
                    request.f = resultCallback;
                    cc.i task = api.a(request);
                    fe.j_2.f.e("Token refreshing started");
                    pa.d_2 completion = new pa.d_2(this, 10);
                    ((cc.c0_2) task).f(cc.k_2.a, completion);
                }
                return;
        }
    }

    /**
     * Reversed order: object goes to second and object2 to first; the marker argument only selects
     * this overload.
     */
    public TaskRunnable(Object object, Object object2, int n, unnamed.b_2 marker) {
        this.mode = n;
        this.second = object;
        this.first = object2;
    }

    /**
     * Stores the arguments in order: object as first and object2 as second.
     */
    public TaskRunnable(Object object, Object object2, int n) {
        this.mode = n;
        this.first = object;
        this.second = object2;
    }

    /**
     * Sets mode 1, with the factory in second and the callback in first, as case 1 reads them.
     */
    public TaskRunnable(ux factory, tx callback) {
        this.mode = 1;
        this.second = factory;
        this.first = callback;
    }

    /**
     * Sets mode 6, the default branch; the string passes through bb.p.e before being stored as
     * second.
     */
    public TaskRunnable(fe.j_2 owner, String object) {
        this.mode = 6;
        this.first = owner;
        bb.p.e((String)object);
        this.second = object;
    }
}
