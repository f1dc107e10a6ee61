package app.db.dao;

import a.q.c_2;
import a.q.h_2;
import a.q.n;
import a.r.a.f.f_2;

import com.garsadex.pom.model.db.bean.DownloadFileHistory;

import d.h.b.d.d.a.d_2;

/**
 * Holds the SQL and the binding code for the DownloadFileHistory table. The callables read its
 * fields directly.
 */
public final class DownloadFileHistoryDaoImpl implements DownloadFileHistoryDao {

    public final h_2 database;

    public final c_2<DownloadFileHistory> insertionAdapter;

    public final n updateLatestTimeStatement;

    public final n deleteExceptLatestStatement;

    public DownloadFileHistoryDaoImpl(h_2 database) {
        this.database = database;
        this.insertionAdapter = new c_2(database) {
            @Override // a.q.c_2
            public String c() {
                // An id of 0 is inserted as NULL through nullif, which leaves the id to the
                // database.
                return "INSERT OR ABORT INTO `DownloadFileHistory` (`id`,`content`,`latestTime`) VALUES (nullif(?, 0),?,?)";
            }

            @Override // a.q.c_2
            public void a(f_2 statement, Object item) {
                DownloadFileHistory downloadFileHistory = (DownloadFileHistory) item;
                long id = (long) downloadFileHistory.getId();
                statement.a.bindLong(1, id);
                if (downloadFileHistory.getContent() == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindString(2, downloadFileHistory.getContent());
                }
                Long latestTime = d_2.a(downloadFileHistory.getLatestTime());
                if (latestTime == null) {
                    statement.a.bindNull(3);
                } else {
                    statement.a.bindLong(3, latestTime);
                }
            }
        };
        // Delete-all statement, created but not kept in a field
        new n(database) {
            @Override // a.q.n
            public String c() {
                return "delete from downloadFileHistory";
            }
        };
        this.updateLatestTimeStatement = new n(database) {
            @Override // a.q.n
            public String c() {
                // Updates every row with matching content. A null content matches none.
                return "update downloadFileHistory set latestTime=? where content=?";
            }
        };
        this.deleteExceptLatestStatement = new n(database) {
            @Override // a.q.n
            public String c() {
                // Keeps the ? rows with the newest latestTime and deletes the rest; for example, 5
                // rows with limit 3 lose the 2 oldest. NULL latestTime sorts last when descending,
                // so those rows go first.
                return "delete from downloadFileHistory where id not in (select id from downloadFileHistory order by latestTime desc limit ?)";
            }
        };
    }
}
