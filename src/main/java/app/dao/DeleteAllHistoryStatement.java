package app.dao;

import v1.c0_2;
import v1.u_2;

public final class DeleteAllHistoryStatement extends c0_2 {
    public DeleteAllHistoryStatement(final u_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // Deletes every History row. There is no parameter to bind.
        final String query = "Delete FROM History";
        return query;
    }
}
