/*
 * Wraps one browse-history insert as a Callable that runs it inside a transaction and returns the
 * row id the insert reports.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import com.garsadex.pom.model.db.bean.InformationBrowseHistory;

import java.util.concurrent.Callable;

public class InsertBrowseHistoryCallable implements Callable<Long> {

    public final BrowseHistoryDaoImpl dao;
    public final InformationBrowseHistory browseHistory;

    public InsertBrowseHistoryCallable(BrowseHistoryDaoImpl dao, InformationBrowseHistory browseHistory) {
        this.dao = dao;
        this.browseHistory = browseHistory;
    }

    @Override
    public Long call() throws Exception {
        long rowid;
        RoomDatabase _db = dao.__db;
        _db.beginTransaction();
        try {
            rowid = dao.__insertionAdapterOfInformationBrowseHistory.insertAndReturnId(browseHistory);
            // Reached only when the insert returns; if it throws, endTransaction rolls back and
            // the exception leaves call().
            _db.setTransactionSuccessful();
        } finally {
            _db.endTransaction();
        }
        return rowid;
    }
}
