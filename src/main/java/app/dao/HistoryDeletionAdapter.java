package app.dao;

import v1.u_2;

import v4.HistoryEntry;

public final class HistoryDeletionAdapter extends v1.f_2 {

    public HistoryDeletionAdapter(u_2 db) {
        super(db);
    }

    @Override
    public final String b() {
        // Deletes only the row whose id equals the entry's id.
        return "DELETE FROM `History` WHERE `id` = ?";
    }

    @Override
    public final void d(z1.f_2 stmt, Object value) {
        // Only the id is bound. Other fields of the entry play no part.
        stmt.G(1, ((HistoryEntry) value).id);
    }
}
