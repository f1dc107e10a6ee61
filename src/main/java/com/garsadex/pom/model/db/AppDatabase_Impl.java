package com.garsadex.pom.model.db;

import app.db.dao.BrowseHistoryDao;
import app.db.dao.BrowseHistoryDaoImpl;
import app.db.dao.DownloadFileDao;
import app.db.dao.DownloadFileDaoImpl;
import app.db.dao.DownloadFileHistoryDao;
import app.db.dao.DownloadFileHistoryDaoImpl;
import app.db.dao.DownloadRecordDao;
import app.db.dao.ImageBannerDaoImpl;
import app.user.db.AppDatabaseCallback;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

/**
 * Creates each DAO on first request and hands out that same instance afterwards; all four getters
 * lock on this database.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so the unlocked first null check in a getter sees a fully built DAO published by
   * another thread.
   */
  public volatile DownloadFileDao downloadHistoryDao;

  public volatile DownloadFileHistoryDao browseHistoryDao;

  public volatile DownloadRecordDao settingsDao;

  public volatile BrowseHistoryDao searchHistoryDao;

  public static final String[] TABLES = {"DownloadFileHistory", "DownloadFileBean", "InformationBrowseHistory", "ImageBanner"};

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    RoomOpenHelper callback = new RoomOpenHelper(config, new AppDatabaseCallback(this, 2), "47df6cb5f4474650df3bbe12e9d8fde5");
    return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
  }

  @Override
  public void clearAllTables() {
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
    if (downloadHistoryDao != null) {
      return downloadHistoryDao;
    } else {
      // The second null check under the lock keeps two racing threads from both creating a DAO.
      synchronized(this) {
        if(downloadHistoryDao == null) {
          downloadHistoryDao = new DownloadFileDaoImpl(this);
        }
        return downloadHistoryDao;
      }
    }
  }

  @Override
  public DownloadFileHistoryDao downloadFileHistoryDao() {
    if (browseHistoryDao != null) {
      return browseHistoryDao;
    } else {
      synchronized(this) {
        if(browseHistoryDao == null) {
          browseHistoryDao = new DownloadFileHistoryDaoImpl(this);
        }
        return browseHistoryDao;
      }
    }
  }

  @Override
  public DownloadRecordDao getImageBannerDao() {
    if (settingsDao != null) {
      return settingsDao;
    } else {
      synchronized(this) {
        if(settingsDao == null) {
          // The DownloadRecordDao handed out here is an ImageBannerDaoImpl.
          settingsDao = new ImageBannerDaoImpl(this);
        }
        return settingsDao;
      }
    }
  }

  @Override
  public BrowseHistoryDao getSearchHistoryDao() {
    if (searchHistoryDao != null) {
      return searchHistoryDao;
    } else {
      synchronized(this) {
        if(searchHistoryDao == null) {
          searchHistoryDao = new BrowseHistoryDaoImpl(this);
        }
        return searchHistoryDao;
      }
    }
  }
}
