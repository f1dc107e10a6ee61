package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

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
        SupportSQLiteStatement statement = this.dao.deleteByPathStatement.acquire();
        String path = this.localPath;
        if (path == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, path);
        }
        this.dao.database.beginTransaction();
        Integer rowCount;
        try {
            rowCount = Integer.valueOf(statement.executeUpdateDelete());
            this.dao.database.setTransactionSuccessful();
        } catch (Throwable e) {
            this.dao.database.endTransaction();
            this.dao.deleteByPathStatement.release(statement);
            throw e;
        }
        this.dao.database.endTransaction();
        // Release the shared statement so it can be acquired again
        this.dao.deleteByPathStatement.release(statement);
        return rowCount;
    }
}
