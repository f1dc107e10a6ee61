/*
 * Describes a Room database's schema to RoomOpenHelper. It says how to create and drop its four
 * tables, what to do on open, and how to check that an existing file matches the expected schema.
 * createAllTables builds the tables, one unique index and room_master_table, which holds the
 * identity hash that RoomOpenHelper compares with its own expected hash on later opens.
 * onValidateSchema rebuilds the expected description of each table, reads the actual one from the
 * file, and stops at the first table that differs, returning a message with both versions.
 */
package app.user.db;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.garsadex.pom.model.db.AppDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class AppDatabaseCallback extends RoomOpenHelper.Delegate {

  public final AppDatabase_Impl database;

  public AppDatabaseCallback(AppDatabase_Impl database, int version) {
    // The version goes to RoomOpenHelper, which compares it with the file's version to decide
    // whether to create or migrate.
    super(version);
    this.database = database;
  }

  @Override
  public void createAllTables(SupportSQLiteDatabase _db) {
    // Nullable content and latestTime here must stay in step with the notNull false flags in
    // onValidateSchema, or validation fails.
    _db.execSQL(
        "CREATE TABLE IF NOT EXISTS `DownloadFileHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT, `latestTime` INTEGER)");
    _db.execSQL(
        "CREATE TABLE IF NOT EXISTS `DownloadFileBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `localPath` TEXT, `remotePath` TEXT, `fileSize` INTEGER NOT NULL, `date` TEXT, `fileSuffix` TEXT, `fileName` TEXT, `cookie` TEXT, `isFile` INTEGER NOT NULL, `taskId` INTEGER NOT NULL, `status` INTEGER NOT NULL)");
    // The unique index stops two rows from sharing a fileName. SQLite treats nulls as distinct,
    // though, so several rows with a null fileName are still allowed.
    _db.execSQL(
        "CREATE UNIQUE INDEX IF NOT EXISTS `index_DownloadFileBean_fileName` ON `DownloadFileBean` (`fileName`)");
    _db.execSQL(
        "CREATE TABLE IF NOT EXISTS `InformationBrowseHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `browseDate` INTEGER, `userId` INTEGER NOT NULL)");
    // id is a primary key without AUTOINCREMENT, so callers supply banner ids and a repeated id
    // conflicts.
    _db.execSQL(
        "CREATE TABLE IF NOT EXISTS `ImageBanner` (`id` INTEGER NOT NULL, `infor_name` TEXT, `banner_url` TEXT, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    _db.execSQL(
        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // INSERT OR REPLACE on a fixed id keeps a single row. The hash must change whenever a table
    // definition above changes, or the stored and expected hashes stop telling schemas apart.
    _db.execSQL(
        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '47df6cb5f4474650df3bbe12e9d8fde5')");
  }

  @Override
  public void dropAllTables(SupportSQLiteDatabase _db) {
    // Drops the names in AppDatabase_Impl.TABLES rather than those created above, so that list
    // must name the same tables.
    for (String table : AppDatabase_Impl.TABLES) _db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
  }

  /**
   * Nothing is seeded into a newly created database.
   */
  @Override
  public void onCreate(SupportSQLiteDatabase _db) {
  }

  @Override
  public void onOpen(SupportSQLiteDatabase _db) {
    // Hands the open connection to the database object.
    database.onOpen(_db);
  }

  @Override
  public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
    // Each Column gives name, SQL type, whether it is NOT NULL and its position in the primary
    // key, where 0 means not in the key. For id, true and 1 match "INTEGER PRIMARY KEY ... NOT
    // NULL" in createAllTables.
    final HashMap<String, TableInfo.Column> _columnsDownloadFileHistory =
        new HashMap<String, TableInfo.Column>(3);
    _columnsDownloadFileHistory.put("id",
        new TableInfo.Column("id", "INTEGER", true, 1, null,
            1));
    _columnsDownloadFileHistory.put("content",
        new TableInfo.Column("content", "TEXT", false, 0, null,
            1));
    _columnsDownloadFileHistory.put("latestTime",
        new TableInfo.Column("latestTime", "INTEGER", false, 0, null,
            1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadFileHistory =
        new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesDownloadFileHistory =
        new HashSet<TableInfo.Index>(0);
    final TableInfo _infoDownloadFileHistory =
        new TableInfo("DownloadFileHistory", _columnsDownloadFileHistory,
            _foreignKeysDownloadFileHistory, _indicesDownloadFileHistory);
    // TableInfo.read describes the table as it is in the file. equals compares columns, foreign
    // keys and indices with the expected description.
    final TableInfo _existingDownloadFileHistory =
        TableInfo.read(_db, "DownloadFileHistory");
    // Returns at the first mismatch, so later tables are not checked and the message names only
    // this one.
    if (!_infoDownloadFileHistory.equals(_existingDownloadFileHistory)) {
      return new RoomOpenHelper.ValidationResult(false,
          "DownloadFileHistory(com.garsadex.pom.model.db.bean.DownloadFileHistory).\n"
              + " Expected:\n"
              + _infoDownloadFileHistory
              + "\n"
              + " Found:\n"
              + _existingDownloadFileHistory);
    }
    final HashMap<String, TableInfo.Column> _columnsDownloadFileBean =
        new HashMap<String, TableInfo.Column>(11);
    _columnsDownloadFileBean.put("id",
        new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    _columnsDownloadFileBean.put("localPath",
        new TableInfo.Column("localPath", "TEXT", false, 0, null,
            1));
    _columnsDownloadFileBean.put("remotePath",
        new TableInfo.Column("remotePath", "TEXT", false, 0, null,
            1));
    // notNull true matches "fileSize INTEGER NOT NULL" in createAllTables; a mismatch between the
    // two fails validation on every open.
    _columnsDownloadFileBean.put("fileSize",
        new TableInfo.Column("fileSize", "INTEGER", true, 0, null, 1));
    _columnsDownloadFileBean.put("date",
        new TableInfo.Column("date", "TEXT", false, 0, null,
            1));
    _columnsDownloadFileBean.put("fileSuffix",
        new TableInfo.Column("fileSuffix", "TEXT", false, 0, null,
            1));
    _columnsDownloadFileBean.put("fileName",
        new TableInfo.Column("fileName", "TEXT", false, 0, null,
            1));
    _columnsDownloadFileBean.put("cookie",
        new TableInfo.Column("cookie", "TEXT", false, 0, null,
            1));
    _columnsDownloadFileBean.put("isFile",
        new TableInfo.Column("isFile", "INTEGER", true, 0, null, 1));
    _columnsDownloadFileBean.put("taskId",
        new TableInfo.Column("taskId", "INTEGER", true, 0, null, 1));
    _columnsDownloadFileBean.put("status",
        new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadFileBean =
        new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesDownloadFileBean =
        new HashSet<TableInfo.Index>(1);
    // Expected as unique on fileName, matching the CREATE UNIQUE INDEX in createAllTables.
    _indicesDownloadFileBean.add(
        new TableInfo.Index("index_DownloadFileBean_fileName", true,
            Arrays.asList("fileName")));
    final TableInfo _infoDownloadFileBean =
        new TableInfo("DownloadFileBean", _columnsDownloadFileBean,
            _foreignKeysDownloadFileBean, _indicesDownloadFileBean);
    final TableInfo _existingDownloadFileBean =
        TableInfo.read(_db, "DownloadFileBean");
    if (!_infoDownloadFileBean.equals(_existingDownloadFileBean)) {
      return new RoomOpenHelper.ValidationResult(false,
          "DownloadFileBean(com.garsadex.pom.model.bean.DownloadFileBean).\n"
              + " Expected:\n"
              + _infoDownloadFileBean
              + "\n"
              + " Found:\n"
              + _existingDownloadFileBean);
    }
    final HashMap<String, TableInfo.Column> _columnsInformationBrowseHistory =
        new HashMap<String, TableInfo.Column>(3);
    _columnsInformationBrowseHistory.put("id",
        new TableInfo.Column("id", "INTEGER", true, 1, null,
            1));
    _columnsInformationBrowseHistory.put("browseDate",
        new TableInfo.Column("browseDate", "INTEGER", false, 0, null,
            1));
    _columnsInformationBrowseHistory.put("userId",
        new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysInformationBrowseHistory =
        new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesInformationBrowseHistory =
        new HashSet<TableInfo.Index>(0);
    final TableInfo _infoInformationBrowseHistory =
        new TableInfo("InformationBrowseHistory",
            _columnsInformationBrowseHistory,
            _foreignKeysInformationBrowseHistory, _indicesInformationBrowseHistory);
    final TableInfo _existingInformationBrowseHistory =
        TableInfo.read(_db, "InformationBrowseHistory");
    if (!_infoInformationBrowseHistory.equals(_existingInformationBrowseHistory)) {
      return new RoomOpenHelper.ValidationResult(false,
          "InformationBrowseHistory(com.garsadex.pom.model.db.bean.InformationBrowseHistory).\n"
              + " Expected:\n"
              + _infoInformationBrowseHistory
              + "\n"
              + " Found:\n"
              + _existingInformationBrowseHistory);
    }
    final HashMap<String, TableInfo.Column> _columnsImageBanner =
        new HashMap<String, TableInfo.Column>(4);
    _columnsImageBanner.put("id",
        new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
    _columnsImageBanner.put("infor_name",
        new TableInfo.Column("infor_name", "TEXT", false, 0, null,
            1));
    _columnsImageBanner.put("banner_url",
        new TableInfo.Column("banner_url", "TEXT", false, 0, null,
            1));
    _columnsImageBanner.put("type",
        new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysImageBanner =
        new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesImageBanner =
        new HashSet<TableInfo.Index>(0);
    final TableInfo _infoImageBanner =
        new TableInfo("ImageBanner", _columnsImageBanner,
            _foreignKeysImageBanner, _indicesImageBanner);
    final TableInfo _existingImageBanner =
        TableInfo.read(_db, "ImageBanner");
    if (!_infoImageBanner.equals(_existingImageBanner)) {
      return new RoomOpenHelper.ValidationResult(false,
          "ImageBanner(com.garsadex.pom.model.bean.ImageBanner).\n"
              + " Expected:\n"
              + _infoImageBanner
              + "\n"
              + " Found:\n"
              + _existingImageBanner);
    }
    // Reached only when all four tables matched.
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
