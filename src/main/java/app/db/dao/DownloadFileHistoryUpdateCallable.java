package app.db.dao;

import a.q.n;
import a.r.a.f.f_2;

import d.h.b.d.d.a.d_2;

import java.sql.Date;
import java.util.concurrent.Callable;

/**
 * Sets latestTime to the given date on every row whose content matches and returns the count. A
 * null content updates nothing.
 */
public class DownloadFileHistoryUpdateCallable implements Callable<Integer> {
    public final Date date;

    public final String content;

    public final DownloadFileHistoryDaoImpl dao;

    public DownloadFileHistoryUpdateCallable(DownloadFileHistoryDaoImpl downloadFileHistoryDaoImpl, Date date, String str) {
        this.dao = downloadFileHistoryDaoImpl;
        this.date = date;
        this.content = str;
    }

    @Override // java.util.concurrent.Callable
    public Integer call() throws Exception {
        f_2 statement = this.dao.updateLatestTimeStatement.a();
        // A null result from d_2.a is bound as NULL, so that row's latestTime becomes NULL.
        Long timestamp = d_2.a(this.date);
        if (timestamp == null) {
            statement.a.bindNull(1);
        } else {
            statement.a.bindLong(1, timestamp.longValue());
        }
        String str = this.content;
        if (str == null) {
            statement.a.bindNull(2);
        } else {
            statement.a.bindString(2, str);
        }
        this.dao.database.c();
        Integer rowCount;
        try {
            rowCount = Integer.valueOf(statement.a());
            this.dao.database.g();
        } catch (Throwable e) {
            this.dao.database.d();
            this.dao.updateLatestTimeStatement.a(statement);
            throw e;
        }
        this.dao.database.d();
        // Release the shared statement so it can be acquired again
        n updateStatement = this.dao.updateLatestTimeStatement;
        if (statement == updateStatement.c) {
            updateStatement.a.set(false);
        }
        return rowCount;
    }
}
