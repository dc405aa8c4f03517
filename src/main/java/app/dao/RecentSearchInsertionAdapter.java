package app.dao;

import v1.u_2;

import v4.RecentSearchItem;

public final class RecentSearchInsertionAdapter extends v1.g_2 {

    public RecentSearchInsertionAdapter(u_2 db) {
        super(db);
    }

    @Override
    public final String b() {
        // Position 3 always receives 0 from the binder below, so nullif always passes NULL for id.
        return "INSERT OR REPLACE INTO `RecentSearch` (`title`,`url`,`id`) VALUES (?,?,nullif(?, 0))";
    }

    @Override
    public final void d(z1.f_2 stmt, Object item) {
        final RecentSearchItem value = (RecentSearchItem) item;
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
        // The item's own id is not read here.
        stmt.G(3, 0);
    }
}
