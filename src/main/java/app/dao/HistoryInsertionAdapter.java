package app.dao;

import v1.u_2;

import v4.HistoryEntry;

public final class HistoryInsertionAdapter extends v1.g_2 {

    public HistoryInsertionAdapter(u_2 db) {
        super(db);
    }

    @Override
    public final String b() {
        // Binding order title, url, time, id matches the column list. A zero id becomes NULL
        // through nullif. Key conflicts replace the existing row.
        return "INSERT OR REPLACE INTO `History` (`title`,`url`,`time`,`id`) VALUES (?,?,?,nullif(?, 0))";
    }

    @Override
    public final void d(z1.f_2 stmt, Object item) {
        final HistoryEntry value = (HistoryEntry) item;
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
        // Time is bound directly, with no null branch.
        stmt.G(3, value.time);
        stmt.G(4, value.id);
    }
}
