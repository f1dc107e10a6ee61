/*
 * Inserts one DownloadFileHistory row in a transaction and returns the row id that the insert
 * adapter reports.
 */
package app.db.dao;

import com.garsadex.pom.model.db.bean.DownloadFileHistory;

import java.util.concurrent.Callable;

public class DownloadFileHistoryInsertCallable implements Callable<Long> {
    public final DownloadFileHistory history;

    public final DownloadFileHistoryDaoImpl dao;

    public DownloadFileHistoryInsertCallable(DownloadFileHistoryDaoImpl downloadFileHistoryDaoImpl, DownloadFileHistory downloadFileHistory) {
        this.dao = downloadFileHistoryDaoImpl;
        this.history = downloadFileHistory;
    }

    @Override // java.util.concurrent.Callable
    public Long call() throws Exception {
        // The transaction is marked successful only after the insert returns. If the insert
        // throws, finally ends the transaction unmarked and the insert is rolled back.
        this.dao.database.beginTransaction();
        try {
            long rowId = this.dao.insertionAdapter.insertAndReturnId(this.history);
            this.dao.database.setTransactionSuccessful();
            return Long.valueOf(rowId);
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
