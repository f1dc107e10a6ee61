/*
 * Implements the database by hand. createOpenHelper wires Room's open helper to
 * AppDatabaseCallback, which calls onOpen once the SQLite connection is ready, so the invalidation
 * tracker starts watching the four tables in TABLES. Each DAO getter builds its implementation on
 * first use and then returns that same instance. TABLES is shared by the tracker and by
 * clearAllTables, so a new table must be added there to get both change tracking and clearing.
 */
package com.garsadex.pom.model.db;

import app.db.dao.BrowseHistoryDao;
import app.db.dao.BrowseHistoryDaoImpl;
import app.db.dao.DownloadFileDao;
import app.db.dao.DownloadFileDaoImpl;
import app.db.dao.DownloadFileHistoryDao;
import app.db.dao.DownloadFileHistoryDaoImpl;
import app.db.dao.ImageBannerDao;
import app.db.dao.ImageBannerDaoImpl;
import app.user.db.AppDatabaseCallback;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that a DAO built inside the lock is seen fully constructed by threads that read it
   * on the unsynchronized fast path.
   */
  public volatile DownloadFileDao downloadFileDao;

  public volatile DownloadFileHistoryDao downloadFileHistoryDao;

  public volatile ImageBannerDao imageBannerDao;

  public volatile BrowseHistoryDao browseHistoryDao;

  public static final String[] TABLES = {"DownloadFileHistory", "DownloadFileBean", "InformationBrowseHistory", "ImageBanner"};

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // RoomOpenHelper compares the given identity hash with the one stored in the database when it
    // opens it, and forwards create and open events to the callback.
    RoomOpenHelper callback = new RoomOpenHelper(config, new AppDatabaseCallback(this, 2), "47df6cb5f4474650df3bbe12e9d8fde5");
    return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The empty maps mean no shadow tables and no views are tracked, only the four listed tables.
    return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
  }

  @Override
  public void clearAllTables() {
    // All deletes run in one transaction, so if any DELETE fails none of the tables is cleared.
    runInTransaction(() -> {
      for (String table : TABLES) getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `" + table + "`");
    });
  }

  /** Called by AppDatabaseCallback when the database opens, so Room's table observers work. */
  public void onOpen(SupportSQLiteDatabase db) {
    mDatabase = db;
    internalInitInvalidationTracker(db);
  }

  @Override
  public DownloadFileDao downloadFileDao() {
    if (downloadFileDao != null) {
      return downloadFileDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that two threads that both missed the fast path don't
        // create two DAOs.
        if(downloadFileDao == null) {
          downloadFileDao = new DownloadFileDaoImpl(this);
        }
        return downloadFileDao;
      }
    }
  }

  @Override
  public DownloadFileHistoryDao downloadFileHistoryDao() {
    if (downloadFileHistoryDao != null) {
      return downloadFileHistoryDao;
    } else {
      synchronized(this) {
        if(downloadFileHistoryDao == null) {
          downloadFileHistoryDao = new DownloadFileHistoryDaoImpl(this);
        }
        return downloadFileHistoryDao;
      }
    }
  }

  @Override
  public ImageBannerDao getImageBannerDao() {
    if (imageBannerDao != null) {
      return imageBannerDao;
    } else {
      synchronized(this) {
        if(imageBannerDao == null) {
          imageBannerDao = new ImageBannerDaoImpl(this);
        }
        return imageBannerDao;
      }
    }
  }

  @Override
  public BrowseHistoryDao getBrowseHistoryDao() {
    if (browseHistoryDao != null) {
      return browseHistoryDao;
    } else {
      synchronized(this) {
        if(browseHistoryDao == null) {
          browseHistoryDao = new BrowseHistoryDaoImpl(this);
        }
        return browseHistoryDao;
      }
    }
  }
}
