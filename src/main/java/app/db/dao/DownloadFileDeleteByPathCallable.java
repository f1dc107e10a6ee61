package app.db.dao;

import a.q.n;
import a.r.a.f.f_2;

import java.util.concurrent.Callable;

/**
 * Deletes the DownloadFileBean rows with the given localPath and returns how many were removed. A
 * null path deletes none.
 */
public class DownloadFileDeleteByPathCallable implements Callable<Integer> {
    public final String localPath;

    public final DownloadFileDaoImpl dao;

    public DownloadFileDeleteByPathCallable(DownloadFileDaoImpl downloadFileDaoImpl, String str) {
        this.dao = downloadFileDaoImpl;
        this.localPath = str;
    }

    @Override // java.util.concurrent.Callable
    public Integer call() throws Exception {
        f_2 statement = this.dao.deleteByPathStatement.a();
        String path = this.localPath;
        if (path == null) {
            statement.a.bindNull(1);
        } else {
            statement.a.bindString(1, path);
        }
        this.dao.database.c();
        Integer rowCount;
        try {
            rowCount = Integer.valueOf(statement.a());
            this.dao.database.g();
        } catch (Throwable e) {
            this.dao.database.d();
            this.dao.deleteByPathStatement.a(statement);
            throw e;
        }
        this.dao.database.d();
        // Release the shared statement so it can be acquired again
        n deleteStatement = this.dao.deleteByPathStatement;
        if (statement == deleteStatement.c) {
            deleteStatement.a.set(false);
        }
        return rowCount;
    }
}
