package com.garsadex.pom.app;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import com.garsadex.pom.model.db.AppDatabase;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import app.academy.DataManager;
import app.analytics.SilentLogAdapter;
import app.context.ContextAware;
import app.network.ApiServiceImpl;
import app.user.db.DownloadFileRepositoryImpl;

/**
 * The Application: holds the one data source (API client, database repository, preferences
 * context) that the screens reach through {@link #instance}.
 */
public class App extends Application {

    public static App instance;
    public static Context context;

    public DataManager manager;

    private AppDatabase database;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        manager = new DataManager(new DownloadFileRepositoryImpl(), new ContextAware(this),
                ApiServiceImpl.create());
        DataManager.instance = manager;
        // The release log adapter: it reports nothing as loggable.
        Logger.addLogAdapter(new SilentLogAdapter(PrettyFormatStrategy.newBuilder().build()));
    }

    public synchronized AppDatabase getDatabase() {
        if (database == null) {
            database = Room.databaseBuilder(this, AppDatabase.class, "app_database.db")
                    .allowMainThreadQueries().build();
        }
        return database;
    }
}
