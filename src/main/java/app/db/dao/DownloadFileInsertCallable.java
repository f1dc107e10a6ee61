/*
 * Inserts one DownloadFileBean row in its own transaction and returns the row id from the insert
 * adapter.
 */
package app.db.dao;

import com.garsadex.pom.model.bean.DownloadFileBean;

import java.util.concurrent.Callable;

public class DownloadFileInsertCallable implements Callable<Long> {
    public final DownloadFileBean bean;

    public final DownloadFileDaoImpl dao;

    public DownloadFileInsertCallable(DownloadFileDaoImpl downloadFileDaoImpl, DownloadFileBean downloadFileBean) {
        this.dao = downloadFileDaoImpl;
        this.bean = downloadFileBean;
    }

    @Override // java.util.concurrent.Callable
    public Long call() throws Exception {
        // finally ends the transaction on every path, and it commits only if
        // setTransactionSuccessful was reached after the insert.
        this.dao.database.beginTransaction();
        try {
            long rowId = this.dao.insertionAdapter.insertAndReturnId(this.bean);
            this.dao.database.setTransactionSuccessful();
            return Long.valueOf(rowId);
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
