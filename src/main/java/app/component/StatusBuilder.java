/*
 * Builds an sj1 status from the repository's current h() result and from state reached through
 * source.
 */
package app.component;

import java.util.concurrent.Executor;

public final class StatusBuilder {
    public ug1 callback;
    public final jj1 source;
    public final dm0 repository;
    public final Executor executor;

    public StatusBuilder(jj1 source, dm0 repository, Executor executor) {
        this.source = source;
        this.repository = repository;
        this.executor = executor;
    }

    @Deprecated
    public final rj1 createStatus() {
        final mi1 query = repository.h();
        final ia.q3_2 code = query.d;
        final String message = query.f;
        final ia.b4_2 response = query.j;
        // source must be a kj1 or this cast throws ClassCastException; sent comes from a new g30
        // over status.b.A on every call.
        final kj1 status = (kj1) source;
        final int sent = new g30(status.b.A).a().j;
        final sj1 result = new sj1(code, message, sent, status.b.G, response);
        return result;
    }
}
