package app.dao;

import v1.u_2;

public final class RecentSearchDeletionAdapter extends v1.f_2 {

    public RecentSearchDeletionAdapter(u_2 db) {
        super(db);
    }

    @Override
    public final String b() {
        // Deletes RecentSearch rows whose id equals the bound value.
        return "DELETE FROM `RecentSearch` WHERE `id` = ?";
    }

    @Override
    public final void d(z1.f_2 stmt, Object value) {
        stmt.G(1, 0);
    }
}
