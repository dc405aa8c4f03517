package app.dao;

import v1.c0_2;
import v1.u_2;

public final class DeleteAllBookmarksStatement extends c0_2 {
    public DeleteAllBookmarksStatement(final u_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // No parameters, so nothing is bound before execution.
        final String query = "Delete FROM Bookmark";
        return query;
    }
}
