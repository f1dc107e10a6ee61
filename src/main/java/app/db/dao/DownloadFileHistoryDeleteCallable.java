package app.db.dao;

import a.q.n;
import a.r.a.f.f_2;

import java.util.concurrent.Callable;

/**
 * Trims the history to the keepCount rows with the newest latestTime and returns how many rows
 * were deleted.
 */
public class DownloadFileHistoryDeleteCallable implements Callable<Integer> {
    public final Integer keepCount;

    public final DownloadFileHistoryDaoImpl dao;

    public DownloadFileHistoryDeleteCallable(DownloadFileHistoryDaoImpl downloadFileHistoryDaoImpl, Integer num) {
        this.dao = downloadFileHistoryDaoImpl;
        this.keepCount = num;
    }

    @Override // java.util.concurrent.Callable
    public Integer call() throws Exception {
        f_2 statement = this.dao.deleteExceptLatestStatement.a();
        Integer num = this.keepCount;
        if (num == null) {
            statement.a.bindNull(1);
        } else {
            // For example, keepCount 10 with 12 rows deletes 2. A negative count sets no limit, so
            // nothing is deleted.
            statement.a.bindLong(1, (long) num.intValue());
        }
        this.dao.database.c();
        Integer rowCount;
        try {
            rowCount = Integer.valueOf(statement.a());
            this.dao.database.g();
        } catch (Throwable e) {
            this.dao.database.d();
            this.dao.deleteExceptLatestStatement.a(statement);
            throw e;
        }
        this.dao.database.d();
        // Release the shared statement so it can be acquired again
        n deleteStatement = this.dao.deleteExceptLatestStatement;
        if (statement == deleteStatement.c) {
            deleteStatement.a.set(false);
        }
        return rowCount;
    }
}
