/*
 * Runs a caller-supplied RoomSQLiteQuery and returns the first result row as a DownloadFileBean,
 * or null when the query returns no rows. It resolves all eleven column indexes by name, copies
 * only the first row and closes the cursor in finally; finalize releases the RoomSQLiteQuery
 * later. Rows after the first are never read, so a query that matches several rows yields just the
 * first one in the cursor's order.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.garsadex.pom.model.bean.DownloadFileBean;

import java.util.concurrent.Callable;

public class DownloadFileSingleCallable implements Callable<DownloadFileBean> {
    public final RoomSQLiteQuery query;

    public final DownloadFileDaoImpl dao;

    public DownloadFileSingleCallable(DownloadFileDaoImpl downloadFileDaoImpl, RoomSQLiteQuery roomSqlQuery) {
        this.dao = downloadFileDaoImpl;
        this.query = roomSqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public DownloadFileBean call() throws Exception {
        boolean isFile;
        DownloadFileBean downloadFileBean;
        // The cursor is used without copying and with no cancellation signal.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // A missing column makes this throw before any row is read, even when the result is
            // empty.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int localPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localPath");
            int remotePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remotePath");
            int fileSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int fileSuffixIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileSuffix");
            int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            int cookieIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cookie");
            int isFileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFile");
            int taskIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "taskId");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            // moveToFirst is false for an empty result, and that is the only way this method
            // returns null.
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
                // Nonzero means true, so a stored 1 gives true and a stored 0 gives false.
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
            cursor.close();
        }
    }

    /**
     * query.release() is called only here and never from call(), so call() can be repeated.
     */
    @Override
    public void finalize() {
        this.query.release();
    }
}
