package app.db.dao;

import com.garsadex.pom.model.bean.DownloadFileBean;

import java.util.concurrent.Callable;

/**
 * Deletes the row with the bean's id and returns the count, which is 0 when no row has that id.
 * endTransaction() runs even on failure.
 */
public class DownloadFileDeleteCallable implements Callable<Integer> {
    public final DownloadFileBean bean;

    public final DownloadFileDaoImpl dao;

    public DownloadFileDeleteCallable(DownloadFileDaoImpl downloadFileDaoImpl, DownloadFileBean downloadFileBean) {
        this.dao = downloadFileDaoImpl;
        this.bean = downloadFileBean;
    }

    @Override // java.util.concurrent.Callable
    public Integer call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            int rowCount = this.dao.deletionAdapter.handle(this.bean);
            this.dao.database.setTransactionSuccessful();
            return Integer.valueOf(rowCount);
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
