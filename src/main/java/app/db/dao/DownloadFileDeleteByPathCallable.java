/*
 * Deletes the DownloadFileBean rows whose localPath equals the given path and returns how many
 * were removed. It borrows the DAO's shared statement, binds the path and runs the delete in a
 * transaction, then hands the statement back on both the success and the failure path.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class DownloadFileDeleteByPathCallable implements Callable<Integer> {
    public final String localPath;

    public final DownloadFileDaoImpl dao;

    public DownloadFileDeleteByPathCallable(DownloadFileDaoImpl downloadFileDaoImpl, String localPath) {
        this.dao = downloadFileDaoImpl;
        this.localPath = localPath;
    }

    @Override // java.util.concurrent.Callable
    public Integer call() throws Exception {
        SupportSQLiteStatement statement = this.dao.deleteByPathStatement.acquire();
        // A null path is bound as NULL, which matches no row, so the result is 0.
        if (this.localPath == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, this.localPath);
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
