/*
 * Holds the two prepared statements for ImageBanner rows: an insert that binds each banner field,
 * and a delete that removes every banner of one type.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garsadex.pom.model.bean.ImageBanner;

public final class ImageBannerDaoImpl implements ImageBannerDao {
  public final RoomDatabase db;

  public final EntityInsertionAdapter<ImageBanner> insertionAdapter;

  public final SharedSQLiteStatement clearStatement;

  public ImageBannerDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<ImageBanner>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a duplicate id fail the statement instead of replacing the stored row.
        // The id is bound as given, so 0 is stored as 0 rather than becoming a generated key.
        return "INSERT OR ABORT INTO `ImageBanner` (`id`,`infor_name`,`banner_url`,`type`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageBanner value) {
        stmt.bindLong(1, value.getId());
        if (value.getInfor_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInfor_name());
        }
        if (value.getBanner_url() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBanner_url());
        }
        stmt.bindLong(4, value.getType());
      }
    };
    // The shared statement is compiled once and reused across calls, so its one placeholder, the
    // type, must be bound again before each run.
    this.clearStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from imagebanner where type=?";
        return _query;
      }
    };
  }
}
