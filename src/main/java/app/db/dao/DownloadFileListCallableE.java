package app.db.dao;

import android.database.Cursor;

import a.a.k.p;
import a.q.j_2;
import a.q.q.b_2;

import com.garsadex.pom.model.bean.DownloadFileBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads every row of the given query into DownloadFileBean objects. It holds one query and keeps
 * it until the object is finalized.
 */
public class DownloadFileListCallableE implements Callable<List<DownloadFileBean>> {
    public final j_2 query;

    public final DownloadFileDaoImpl dao;

    public DownloadFileListCallableE(DownloadFileDaoImpl downloadFileDaoImpl, j_2 roomSqlQuery) {
        this.dao = downloadFileDaoImpl;
        this.query = roomSqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public List<DownloadFileBean> call() throws Exception {
        // The cursor is closed in finally on every path, including when a column lookup or a read
        // throws.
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
            // Sized from the row count up front. An empty result gives an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                DownloadFileBean downloadFileBean = new DownloadFileBean();
                downloadFileBean.setId(cursor.getLong(idIndex));
                downloadFileBean.setLocalPath(cursor.getString(localPathIndex));
                downloadFileBean.setRemotePath(cursor.getString(remotePathIndex));
                downloadFileBean.setFileSize(cursor.getLong(fileSizeIndex));
                downloadFileBean.setDate(cursor.getString(dateIndex));
                downloadFileBean.setFileSuffix(cursor.getString(fileSuffixIndex));
                downloadFileBean.setFileName(cursor.getString(fileNameIndex));
                downloadFileBean.setCookie(cursor.getString(cookieIndex));
                // Any non-zero isFile value counts as true, so 1 and -1 both read as a file.
                boolean isFile = true;
                if (cursor.getInt(isFileIndex) == 0) {
                    isFile = false;
                }
                downloadFileBean.setIsFile(isFile);
                downloadFileBean.setTaskId(cursor.getInt(taskIdIndex));
                downloadFileBean.setStatus(cursor.getInt(statusIndex));
                arrayList.add(downloadFileBean);
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    /**
     * query.b() is called only here and never from call(), so call() can run the same query more
     * than once.
     */
    @Override
    public void finalize() {
        this.query.b();
    }
}
