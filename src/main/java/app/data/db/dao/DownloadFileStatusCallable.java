package app.data.db.dao;

import androidx.room.RoomSQLiteQuery;

import app.db.dao.DownloadFileDaoImpl;
import app.db.dao.DownloadFileListCallableD;

/**
 * Reads the DownloadFileBean rows of the caller's status query (DownloadListPresenterImpl: status
 * 0). The row mapping is the repo's DownloadFileListCallableD; the query stays bound, so Room's
 * table watch can run it again.
 */
public class DownloadFileStatusCallable extends DownloadFileListCallableD {

    public DownloadFileStatusCallable(DownloadFileDaoImpl dao, RoomSQLiteQuery query) {
        super(dao, query);
    }
}
