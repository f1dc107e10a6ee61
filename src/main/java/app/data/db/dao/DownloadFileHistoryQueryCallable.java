package app.data.db.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.db.dao.DownloadFileHistoryDaoImpl;

import com.garsadex.pom.model.db.bean.DownloadFileHistory;

import d.h.b.d.d.a.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads every DownloadFileHistory row from the query into a list. An empty result gives an empty
 * list, never null.
 * The query is SearchPresenterImpl's: the rows whose content is the keyword.
 */
public class DownloadFileHistoryQueryCallable implements Callable<List<DownloadFileHistory>> {
    public final RoomSQLiteQuery query;

    public final DownloadFileHistoryDaoImpl dao;

    public DownloadFileHistoryQueryCallable(DownloadFileHistoryDaoImpl downloadFileHistoryDaoImpl, RoomSQLiteQuery roomSqlQuery) {
        this.dao = downloadFileHistoryDaoImpl;
        this.query = roomSqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public List<DownloadFileHistory> call() throws Exception {
        Long timestamp;
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int latestTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latestTime");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                DownloadFileHistory downloadFileHistory = new DownloadFileHistory();
                downloadFileHistory.setId(cursor.getInt(idIndex));
                downloadFileHistory.setContent(cursor.getString(contentIndex));
                // Checked explicitly so that a NULL latestTime is passed on as null instead of
                // being read as a number.
                if (cursor.isNull(latestTimeIndex)) {
                    timestamp = null;
                } else {
                    timestamp = Long.valueOf(cursor.getLong(latestTimeIndex));
                }
                downloadFileHistory.setLatestTime(CommonUtils.fromTimestamp(timestamp));
                arrayList.add(downloadFileHistory);
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    /**
     * query.release() is called only here and never from call(), so call() can run repeatedly.
     */
    @Override
    public void finalize() {
        this.query.release();
    }
}
