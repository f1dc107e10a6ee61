/*
 * Runs the held Room query on the DAO's database and turns each result row into a new
 * DownloadFileBean. call() looks up column positions by name, walks the cursor once and returns
 * the collected list. It closes the cursor on every path. The query object outlives each call, so
 * the same search can be repeated.
 */
package app.data.db.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.db.dao.DownloadFileDaoImpl;

import com.garsadex.pom.model.bean.DownloadFileBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads every row of the given query into DownloadFileBean objects. It holds one query and keeps
 * it until the object is finalized.
 * The query is SearchPresenterImpl's: the rows with status 0 whose fileName contains the
 * keyword.
 */
public class DownloadFileSearchCallable implements Callable<List<DownloadFileBean>> {
    public final RoomSQLiteQuery query;

    public final DownloadFileDaoImpl dao;

    public DownloadFileSearchCallable(DownloadFileDaoImpl downloadFileDaoImpl, RoomSQLiteQuery roomSqlQuery) {
        this.dao = downloadFileDaoImpl;
        this.query = roomSqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public List<DownloadFileBean> call() throws Exception {
        // The false and null arguments mean the cursor is not copied and no cancellation signal is
        // passed, so a started read runs to the end.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Column positions are resolved by name once, before the loop, so the SELECT's column
            // order does not matter; a missing column throws before any row is read.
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
            // The list is presized from the row count; a search with no match returns an empty
            // list.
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
                // SQLite stores the flag as an integer: 0 maps to false, and any other value, such
                // as 1, maps to true.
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
            // Runs even when a column lookup or setter throws, so a failed read never leaks the
            // cursor; the query stays bound for the next call.
            cursor.close();
        }
    }

    /**
     * query.release() is called only here and never from call(), so call() can run the same query more
     * than once.
     */
    @Override
    public void finalize() {
        this.query.release();
    }
}
