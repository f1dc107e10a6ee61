/*
 * Trims the history table to the keepCount rows with the newest latestTime and returns how many
 * rows were deleted. It acquires the DAO's shared trim statement, binds the limit and runs the
 * delete in a transaction, then releases the statement on both the success and the failure path.
 */
package app.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class DownloadFileHistoryDeleteCallable implements Callable<Integer> {
    public final Integer keepCount;

    public final DownloadFileHistoryDaoImpl dao;

    public DownloadFileHistoryDeleteCallable(DownloadFileHistoryDaoImpl downloadFileHistoryDaoImpl, Integer keepCount) {
        this.dao = downloadFileHistoryDaoImpl;
        this.keepCount = keepCount;
    }

    @Override // java.util.concurrent.Callable
    public Integer call() throws Exception {
        SupportSQLiteStatement statement = this.dao.deleteExceptLatestStatement.acquire();
        if (this.keepCount == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, this.keepCount);
        }
        this.dao.database.beginTransaction();
        Integer rowCount;
        try {
            // executeUpdateDelete returns the number of rows removed, so trimming 10 rows to 3
            // gives 7.
            rowCount = Integer.valueOf(statement.executeUpdateDelete());
            this.dao.database.setTransactionSuccessful();
        } catch (Throwable e) {
            // Ending without setTransactionSuccessful rolls the delete back before the error is
            // rethrown.
            this.dao.database.endTransaction();
            this.dao.deleteExceptLatestStatement.release(statement);
            throw e;
        }
        this.dao.database.endTransaction();
        // Release the shared statement so it can be acquired again
        this.dao.deleteExceptLatestStatement.release(statement);
        return rowCount;
    }
}
