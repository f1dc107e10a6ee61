package app.data.db.dao;

import androidx.room.RoomSQLiteQuery;

import app.db.dao.DownloadFileDaoImpl;
import app.db.dao.DownloadFileListCallableE;

/**
 * Reads the DownloadFileBean rows of the caller's search query (SearchPresenterImpl: fileName LIKE
 * %keyword% and status 0, the keyword bound as a parameter). The row mapping is the repo's
 * DownloadFileListCallableE.
 */
public class DownloadFileSearchCallable extends DownloadFileListCallableE {

    public DownloadFileSearchCallable(DownloadFileDaoImpl dao, RoomSQLiteQuery query) {
        super(dao, query);
    }
}
