package app.db.dao;

import android.database.Cursor;

import a.a.k.p;
import a.q.j_2;
import a.q.q.b_2;

import com.garsadex.pom.model.bean.DownloadFileBean;

import java.util.concurrent.Callable;

/**
 * Reads at most one DownloadFileBean from the query: the first row, or null when the query returns
 * no rows.
 */
public class DownloadFileSingleCallable implements Callable<DownloadFileBean> {
    public final j_2 query;

    public final DownloadFileDaoImpl dao;

    public DownloadFileSingleCallable(DownloadFileDaoImpl downloadFileDaoImpl, j_2 roomSqlQuery) {
        this.dao = downloadFileDaoImpl;
        this.query = roomSqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public DownloadFileBean call() throws Exception {
        boolean isFile;
        DownloadFileBean downloadFileBean;
        Cursor cursor = b_2.a(this.dao.database, this.query, false, null);
        try {
            int idIndex = p.a(cursor, "id");
            int localPathIndex = p.a(cursor, "localPath");
            int remotePathIndex = p.a(cursor, "remotePath");
            int fileSizeIndex = p.a(cursor, "fileSize");
            int dateIndex = p.a(cursor, "date");
            int fileSuffixIndex = p.a(cursor, "fileSuffix");
            int fileNameIndex = p.a(cursor, "fileName");
            int cookieIndex = p.a(cursor, "cookie");
            int isFileIndex = p.a(cursor, "isFile");
            int taskIdIndex = p.a(cursor, "taskId");
            int statusIndex = p.a(cursor, "status");
            // Rows after the first are ignored, and the result does not show whether there were
            // more.
            if (cursor.moveToFirst()) {
                downloadFileBean = new DownloadFileBean();
                downloadFileBean.setId(cursor.getLong(idIndex));
                downloadFileBean.setLocalPath(cursor.getString(localPathIndex));
                downloadFileBean.setRemotePath(cursor.getString(remotePathIndex));
                downloadFileBean.setFileSize(cursor.getLong(fileSizeIndex));
                downloadFileBean.setDate(cursor.getString(dateIndex));
                downloadFileBean.setFileSuffix(cursor.getString(fileSuffixIndex));
                downloadFileBean.setFileName(cursor.getString(fileNameIndex));
                downloadFileBean.setCookie(cursor.getString(cookieIndex));
                // Any non-zero isFile value counts as true.
                if (cursor.getInt(isFileIndex) != 0) {
                    isFile = true;
                } else {
                    isFile = false;
                }
                downloadFileBean.setIsFile(isFile);
                downloadFileBean.setTaskId(cursor.getInt(taskIdIndex));
                downloadFileBean.setStatus(cursor.getInt(statusIndex));
            } else {
                downloadFileBean = null;
            }
            return downloadFileBean;
        } finally {
            // Closed on every path, including the null result.
            cursor.close();
        }
    }

    /**
     * query.b() is called only here and never from call(), so call() can be repeated.
     */
    @Override
    public void finalize() {
        this.query.b();
    }
}
