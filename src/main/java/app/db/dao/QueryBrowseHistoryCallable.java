/*
 * Runs a prepared browse-history query against the DAO's database and maps each result row to an
 * InformationBrowseHistory. It converts the stored timestamp back to a date on the way.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.db.converter.Converters;

import com.garsadex.pom.model.db.bean.InformationBrowseHistory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class QueryBrowseHistoryCallable implements Callable<List<InformationBrowseHistory>> {

    public final BrowseHistoryDaoImpl dao;
    public final RoomSQLiteQuery roomSql;

    public QueryBrowseHistoryCallable(BrowseHistoryDaoImpl dao, RoomSQLiteQuery roomSql) {
        this.dao = dao;
        this.roomSql = roomSql;
    }

    @Override
    public List<InformationBrowseHistory> call() throws Exception {
        Cursor _cursor = DBUtil.query(dao.__db, roomSql, false, null);
        try {
            // Each lookup throws if the query does not select that column, so any query passed in
            // must return id, browseDate and userId.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfBrowseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "browseDate");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            List<InformationBrowseHistory> _result = new ArrayList<InformationBrowseHistory>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final InformationBrowseHistory _item;
                _item = new InformationBrowseHistory();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                final Long _tmp;
                // A NULL column stays null and reaches Converters.toLocalDate as null, rather than
                // as the 0 that getLong would give.
                if (_cursor.isNull(_cursorIndexOfBrowseDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfBrowseDate);
                }
                _item.setBrowseDate(Converters.toLocalDate(_tmp));
                _item.setUserId(_cursor.getInt(_cursorIndexOfUserId));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even when a column lookup or a conversion throws.
            _cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Returns the query to Room's pool only when this callable is garbage collected, so call()
        // may run the same query several times before then.
        roomSql.release();
    }
}
