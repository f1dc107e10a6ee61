/*
 * Declares the Room database that hands out the four data-access objects; AppDatabase_Impl builds
 * each of them and creates the helper that opens the database.
 */
package com.garsadex.pom.model.db;

import androidx.room.RoomDatabase;

import app.db.dao.BrowseHistoryDao;
import app.db.dao.DownloadFileDao;
import app.db.dao.DownloadFileHistoryDao;
import app.db.dao.ImageBannerDao;

public abstract class AppDatabase extends RoomDatabase {

    public abstract DownloadFileDao downloadFileDao();

    public abstract DownloadFileHistoryDao downloadFileHistoryDao();

    public abstract ImageBannerDao getImageBannerDao();

    public abstract BrowseHistoryDao getBrowseHistoryDao();
}
