/*
 * Builds the insert statement that writes InformationBrowseHistory rows, turning the browse date
 * into a timestamp with Converters. The callables in this package read its database and adapter
 * fields directly to run their work.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.converter.Converters;

import com.garsadex.pom.model.db.bean.InformationBrowseHistory;

public final class BrowseHistoryDaoImpl implements BrowseHistoryDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<InformationBrowseHistory> __insertionAdapterOfInformationBrowseHistory;

  public BrowseHistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInformationBrowseHistory = new EntityInsertionAdapter<InformationBrowseHistory>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL instead of 0, so an entity with id 0 gets a generated key when
        // id is the integer primary key. Any other id replaces the row holding that id: id 0 adds
        // a row, id 7 overwrites row 7.
        return "INSERT OR REPLACE INTO `InformationBrowseHistory` (`id`,`browseDate`,`userId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InformationBrowseHistory value) {
        stmt.bindLong(1, value.getId());
        final Long _tmp;
        _tmp = Converters.toTimestamp(value.getBrowseDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        stmt.bindLong(3, value.getUserId());
      }
    };
  }
}
