package app.data.db.dao;

import androidx.room.RoomSQLiteQuery;

import app.db.dao.DownloadFileHistoryDaoImpl;
import app.db.dao.DownloadFileHistoryListCallableM;

/**
 * Reads the DownloadFileHistory rows of the caller's keyword query (SearchPresenterImpl: the rows
 * whose content is the keyword, bound as a parameter). The row mapping is the repo's
 * DownloadFileHistoryListCallableM.
 */
public class DownloadFileHistoryQueryCallable extends DownloadFileHistoryListCallableM {

    public DownloadFileHistoryQueryCallable(DownloadFileHistoryDaoImpl dao, RoomSQLiteQuery query) {
        super(dao, query);
    }
}
