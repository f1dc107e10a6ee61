package com.garsadex.pom.model.db;

import app.db.dao.BrowseHistoryDao;
import app.db.dao.BrowseHistoryDaoImpl;
import app.db.dao.DownloadFileDao;
import app.db.dao.DownloadFileDaoImpl;
import app.db.dao.DownloadFileHistoryDao;
import app.db.dao.DownloadFileHistoryDaoImpl;
import app.db.dao.DownloadRecordDao;
import app.db.dao.ImageBannerDaoImpl;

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

  @Override
  public DownloadFileDao getDownloadHistoryDao() {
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
  public DownloadFileHistoryDao getBrowseHistoryDao() {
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
  public DownloadRecordDao getSettingsDao() {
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
