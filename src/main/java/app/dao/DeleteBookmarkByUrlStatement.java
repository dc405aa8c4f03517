package app.dao;

import v1.c0_2;
import v1.u_2;

public final class DeleteBookmarkByUrlStatement extends c0_2 {
    public DeleteBookmarkByUrlStatement(final u_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // Single parameter at position 1 is the url to match exactly.
        final String query = "Delete FROM Bookmark where url= ?";
        return query;
    }
}
