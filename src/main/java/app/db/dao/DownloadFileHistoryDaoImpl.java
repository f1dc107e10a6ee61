/*
 * Holds, for one RoomDatabase, the compiled SQL that the history callables run against the
 * DownloadFileHistory table. The insert adapter writes id, content and latestTime, converting
 * latestTime through CommonUtils.dateToTimestamp. Of the two stored shared statements, one updates
 * a row's latestTime by content and the other trims the table to the newest rows. Callables reach
 * these objects through the public final fields and wrap each use in their own transaction.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garsadex.pom.model.db.bean.DownloadFileHistory;

import d.h.b.d.d.a.CommonUtils;

public final class DownloadFileHistoryDaoImpl implements DownloadFileHistoryDao {

    public final RoomDatabase database;

    public final EntityInsertionAdapter<DownloadFileHistory> insertionAdapter;

    public final SharedSQLiteStatement updateLatestTimeStatement;

    public final SharedSQLiteStatement deleteExceptLatestStatement;

    public DownloadFileHistoryDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // nullif stores a bound id of 0 as NULL, and a constraint conflict aborts the
                // insert with an exception.
                return "INSERT OR ABORT INTO `DownloadFileHistory` (`id`,`content`,`latestTime`) VALUES (nullif(?, 0),?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, Object item) {
                DownloadFileHistory downloadFileHistory = (DownloadFileHistory) item;
                statement.bindLong(1, downloadFileHistory.getId());
                if (downloadFileHistory.getContent() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, downloadFileHistory.getContent());
                }
                // If the converter returns null, latestTime is bound as NULL and that row has no
                // time.
                Long latestTime = CommonUtils.dateToTimestamp(downloadFileHistory.getLatestTime());
                if (latestTime == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, latestTime);
                }
            }
        };
        // Delete-all statement, created but not kept in a field
        new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "delete from downloadFileHistory";
            }
        };
        this.updateLatestTimeStatement = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Sets latestTime on every row with exactly that content, so rows that share a
                // content value all get the new time.
                return "update downloadFileHistory set latestTime=? where content=?";
            }
        };
        this.deleteExceptLatestStatement = new SharedSQLiteStatement(database) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Keeps the ? newest rows by latestTime and deletes the rest: 10 rows with a limit
                // of 3 lose 7, and a limit of 0 deletes all of them. In a descending sort NULL
                // latestTime comes last, so those rows are the first to be deleted.
                return "delete from downloadFileHistory where id not in (select id from downloadFileHistory order by latestTime desc limit ?)";
            }
        };
    }
}
