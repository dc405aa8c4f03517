package app.dao;

import v1.u_2;

import v4.BookmarkItem;

public final class BookmarkInsertionAdapter extends v1.g_2 {
    public BookmarkInsertionAdapter(final u_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // Positions 1 to 3 follow the column list. A zero id is passed to the database as NULL
        // through nullif. A row conflicting on an existing key is replaced.
        return "INSERT OR REPLACE INTO `Bookmark` (`title`,`url`,`id`) VALUES (?,?,nullif(?, 0))";
    }

    @Override
    public final void d(final z1.f_2 stmt, final Object item) {
        final BookmarkItem value = (BookmarkItem) item;
        if (value.title == null) {
            stmt.b0(1);
        } else {
            stmt.n(1, value.title);
        }
        if (value.url == null) {
            stmt.b0(2);
        } else {
            stmt.n(2, value.url);
        }
        stmt.G(3, value.id);
    }
}
