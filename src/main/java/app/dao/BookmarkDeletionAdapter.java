package app.dao;

import v1.u_2;

import v4.BookmarkItem;

public final class BookmarkDeletionAdapter extends v1.f_2 {
    public BookmarkDeletionAdapter(u_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // Matches on id alone. Title and url of the item are ignored.
        return "DELETE FROM `Bookmark` WHERE `id` = ?";
    }

    @Override
    public final void d(z1.f_2 stmt, Object value) {
        stmt.G(1, ((BookmarkItem) value).id);
    }
}
