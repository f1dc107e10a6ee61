/*
 * Rewrites the stored row whose id matches the bean's id and returns the number of rows changed,
 * which is 0 when no row has that id.
 */
package app.db.dao;

import com.garsadex.pom.model.bean.DownloadFileBean;

import java.util.concurrent.Callable;

public class DownloadFileUpdateCallable implements Callable<Integer> {
    public final DownloadFileBean bean;

    public final DownloadFileDaoImpl dao;

    public DownloadFileUpdateCallable(DownloadFileDaoImpl downloadFileDaoImpl, DownloadFileBean downloadFileBean) {
        this.dao = downloadFileDaoImpl;
        this.bean = downloadFileBean;
    }

    @Override // java.util.concurrent.Callable
    public Integer call() throws Exception {
        // The update commits only if handle returns. An exception skips setTransactionSuccessful,
        // so finally ends the transaction and the change rolls back.
        this.dao.database.beginTransaction();
        try {
            int rowCount = this.dao.updateAdapter.handle(this.bean);
            this.dao.database.setTransactionSuccessful();
            return Integer.valueOf(rowCount);
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
