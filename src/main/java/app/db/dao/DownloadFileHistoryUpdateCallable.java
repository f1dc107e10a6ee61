/*
 * Sets latestTime on every history row whose content equals the given text and returns how many
 * rows changed. The date goes through CommonUtils.dateToTimestamp, both values are bound to the
 * DAO's shared update statement, and the update runs in a transaction. The statement is released
 * whether the update succeeds or throws.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import d.h.b.d.d.a.CommonUtils;

import java.sql.Date;
import java.util.concurrent.Callable;

public class DownloadFileHistoryUpdateCallable implements Callable<Integer> {
    public final Date date;

    public final String content;

    public final DownloadFileHistoryDaoImpl dao;

    public DownloadFileHistoryUpdateCallable(DownloadFileHistoryDaoImpl downloadFileHistoryDaoImpl, Date date, String content) {
        this.dao = downloadFileHistoryDaoImpl;
        this.date = date;
        this.content = content;
    }

    @Override // java.util.concurrent.Callable
    public Integer call() throws Exception {
        SupportSQLiteStatement statement = this.dao.updateLatestTimeStatement.acquire();
        // A null result from CommonUtils.dateToTimestamp is bound as NULL, so that row's latestTime becomes NULL.
        Long timestamp = CommonUtils.dateToTimestamp(this.date);
        if (timestamp == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, timestamp.longValue());
        }
        // A null content binds NULL, and content = NULL matches no row, so the update reports 0.
        if (this.content == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, this.content);
        }
        this.dao.database.beginTransaction();
        Integer rowCount;
        try {
            rowCount = Integer.valueOf(statement.executeUpdateDelete());
            this.dao.database.setTransactionSuccessful();
        } catch (Throwable e) {
            // Ending the transaction unmarked rolls the update back before the error is rethrown.
            this.dao.database.endTransaction();
            this.dao.updateLatestTimeStatement.release(statement);
            throw e;
        }
        this.dao.database.endTransaction();
        // Release the shared statement so it can be acquired again
        this.dao.updateLatestTimeStatement.release(statement);
        return rowCount;
    }
}
