package app.user.db;

import a.q.i_2;
import a.q.q.c_2;
import a.r.a.b_2;
import a.r.a.f.a_2;

import com.garsadex.pom.model.db.AppDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates the schema on a fresh database and checks that existing tables match the expected layout
 * exactly.
 */
public class AppDatabaseCallback extends i_2.a_2 {

  public final AppDatabase_Impl database;

  public AppDatabaseCallback(AppDatabase_Impl database, int version) {
    super(version);
    this.database = database;
  }

  /**
   * Runs on a fresh database. IF NOT EXISTS makes running it again harmless.
   */
  @Override
  public void a(b_2 _db) {
    ((a_2) _db).a.execSQL(
        "CREATE TABLE IF NOT EXISTS `DownloadFileHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT, `latestTime` INTEGER)");
    a_2 db = (a_2) _db;
    db.a.execSQL(
        "CREATE TABLE IF NOT EXISTS `DownloadFileBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `localPath` TEXT, `remotePath` TEXT, `fileSize` INTEGER NOT NULL, `date` TEXT, `fileSuffix` TEXT, `fileName` TEXT, `cookie` TEXT, `isFile` INTEGER NOT NULL, `taskId` INTEGER NOT NULL, `status` INTEGER NOT NULL)");
    // Inserting a duplicate fileName violates this unique index. SQLite still allows several rows
    // with a NULL fileName.
    db.a.execSQL(
        "CREATE UNIQUE INDEX IF NOT EXISTS `index_DownloadFileBean_fileName` ON `DownloadFileBean` (`fileName`)");
    db.a.execSQL(
        "CREATE TABLE IF NOT EXISTS `InformationBrowseHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `browseDate` INTEGER, `userId` INTEGER NOT NULL)");
    // The id is not autoincrement here, so callers must supply it.
    db.a.execSQL(
        "CREATE TABLE IF NOT EXISTS `ImageBanner` (`id` INTEGER NOT NULL, `infor_name` TEXT, `banner_url` TEXT, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    db.a.execSQL(
        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // INSERT OR REPLACE keeps a single row with id 42, so running this again overwrites the hash
    // instead of adding a row.
    db.a.execSQL(
        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '47df6cb5f4474650df3bbe12e9d8fde5')");
  }

  /**
   * Tables are checked in order, and the first mismatch is returned with its expected and found
   * layouts. The result is valid only when all four match.
   */
  @Override
  public i_2.b_2 b(b_2 _db) {
    // The third argument mirrors NOT NULL in the create statement, and the fourth is the primary
    // key position: 1 for id, 0 for other columns.
    final HashMap<String, c_2.a_2> _columnsDownloadFileHistory =
        new HashMap<String, c_2.a_2>(3);
    _columnsDownloadFileHistory.put("id",
        new c_2.a_2("id", "INTEGER", true, 1, null,
            1));
    _columnsDownloadFileHistory.put("content",
        new c_2.a_2("content", "TEXT", false, 0, null,
            1));
    _columnsDownloadFileHistory.put("latestTime",
        new c_2.a_2("latestTime", "INTEGER", false, 0, null,
            1));
    final HashSet<c_2.b_2> _foreignKeysDownloadFileHistory =
        new HashSet<c_2.b_2>(0);
    final HashSet<c_2.d_2> _indicesDownloadFileHistory =
        new HashSet<c_2.d_2>(0);
    final c_2 _infoDownloadFileHistory =
        new c_2("DownloadFileHistory", _columnsDownloadFileHistory,
            _foreignKeysDownloadFileHistory, _indicesDownloadFileHistory);
    // The whole layout is compared, so any difference in a column, foreign key or index fails
    // validation.
    final c_2 _existingDownloadFileHistory =
        c_2.a(_db, "DownloadFileHistory");
    if (!_infoDownloadFileHistory.equals(_existingDownloadFileHistory)) {
      return new i_2.b_2(false,
          "DownloadFileHistory(com.garsadex.pom.model.db.bean.DownloadFileHistory).\n"
              + " Expected:\n"
              + _infoDownloadFileHistory
              + "\n"
              + " Found:\n"
              + _existingDownloadFileHistory);
    }
    final HashMap<String, c_2.a_2> _columnsDownloadFileBean =
        new HashMap<String, c_2.a_2>(11);
    _columnsDownloadFileBean.put("id",
        new c_2.a_2("id", "INTEGER", true, 1, null, 1));
    _columnsDownloadFileBean.put("localPath",
        new c_2.a_2("localPath", "TEXT", false, 0, null,
            1));
    _columnsDownloadFileBean.put("remotePath",
        new c_2.a_2("remotePath", "TEXT", false, 0, null,
            1));
    // fileSize, isFile, taskId and status are NOT NULL in the create statement, so they must stay
    // true here.
    _columnsDownloadFileBean.put("fileSize",
        new c_2.a_2("fileSize", "INTEGER", true, 0, null, 1));
    _columnsDownloadFileBean.put("date",
        new c_2.a_2("date", "TEXT", false, 0, null,
            1));
    _columnsDownloadFileBean.put("fileSuffix",
        new c_2.a_2("fileSuffix", "TEXT", false, 0, null,
            1));
    _columnsDownloadFileBean.put("fileName",
        new c_2.a_2("fileName", "TEXT", false, 0, null,
            1));
    _columnsDownloadFileBean.put("cookie",
        new c_2.a_2("cookie", "TEXT", false, 0, null,
            1));
    _columnsDownloadFileBean.put("isFile",
        new c_2.a_2("isFile", "INTEGER", true, 0, null, 1));
    _columnsDownloadFileBean.put("taskId",
        new c_2.a_2("taskId", "INTEGER", true, 0, null, 1));
    _columnsDownloadFileBean.put("status",
        new c_2.a_2("status", "INTEGER", true, 0, null, 1));
    final HashSet<c_2.b_2> _foreignKeysDownloadFileBean =
        new HashSet<c_2.b_2>(0);
    final HashSet<c_2.d_2> _indicesDownloadFileBean =
        new HashSet<c_2.d_2>(1);
    _indicesDownloadFileBean.add(
        new c_2.d_2("index_DownloadFileBean_fileName", true,
            Arrays.asList("fileName")));
    final c_2 _infoDownloadFileBean =
        new c_2("DownloadFileBean", _columnsDownloadFileBean,
            _foreignKeysDownloadFileBean, _indicesDownloadFileBean);
    final c_2 _existingDownloadFileBean =
        c_2.a(_db, "DownloadFileBean");
    if (!_infoDownloadFileBean.equals(_existingDownloadFileBean)) {
      return new i_2.b_2(false,
          "DownloadFileBean(com.garsadex.pom.model.bean.DownloadFileBean).\n"
              + " Expected:\n"
              + _infoDownloadFileBean
              + "\n"
              + " Found:\n"
              + _existingDownloadFileBean);
    }
    final HashMap<String, c_2.a_2> _columnsInformationBrowseHistory =
        new HashMap<String, c_2.a_2>(3);
    _columnsInformationBrowseHistory.put("id",
        new c_2.a_2("id", "INTEGER", true, 1, null,
            1));
    _columnsInformationBrowseHistory.put("browseDate",
        new c_2.a_2("browseDate", "INTEGER", false, 0, null,
            1));
    // userId is the only NOT NULL column in this table apart from id.
    _columnsInformationBrowseHistory.put("userId",
        new c_2.a_2("userId", "INTEGER", true, 0, null, 1));
    final HashSet<c_2.b_2> _foreignKeysInformationBrowseHistory =
        new HashSet<c_2.b_2>(0);
    final HashSet<c_2.d_2> _indicesInformationBrowseHistory =
        new HashSet<c_2.d_2>(0);
    final c_2 _infoInformationBrowseHistory =
        new c_2("InformationBrowseHistory",
            _columnsInformationBrowseHistory,
            _foreignKeysInformationBrowseHistory, _indicesInformationBrowseHistory);
    final c_2 _existingInformationBrowseHistory =
        c_2.a(_db, "InformationBrowseHistory");
    if (!_infoInformationBrowseHistory.equals(_existingInformationBrowseHistory)) {
      return new i_2.b_2(false,
          "InformationBrowseHistory(com.garsadex.pom.model.db.bean.InformationBrowseHistory).\n"
              + " Expected:\n"
              + _infoInformationBrowseHistory
              + "\n"
              + " Found:\n"
              + _existingInformationBrowseHistory);
    }
    // The id is a primary key without autoincrement, matching the create statement.
    final HashMap<String, c_2.a_2> _columnsImageBanner =
        new HashMap<String, c_2.a_2>(4);
    _columnsImageBanner.put("id",
        new c_2.a_2("id", "INTEGER", true, 1, null, 1));
    _columnsImageBanner.put("infor_name",
        new c_2.a_2("infor_name", "TEXT", false, 0, null,
            1));
    _columnsImageBanner.put("banner_url",
        new c_2.a_2("banner_url", "TEXT", false, 0, null,
            1));
    _columnsImageBanner.put("type",
        new c_2.a_2("type", "INTEGER", true, 0, null, 1));
    final HashSet<c_2.b_2> _foreignKeysImageBanner =
        new HashSet<c_2.b_2>(0);
    final HashSet<c_2.d_2> _indicesImageBanner =
        new HashSet<c_2.d_2>(0);
    final c_2 _infoImageBanner =
        new c_2("ImageBanner", _columnsImageBanner,
            _foreignKeysImageBanner, _indicesImageBanner);
    final c_2 _existingImageBanner =
        c_2.a(_db, "ImageBanner");
    if (!_infoImageBanner.equals(_existingImageBanner)) {
      return new i_2.b_2(false,
          "ImageBanner(com.garsadex.pom.model.bean.ImageBanner).\n"
              + " Expected:\n"
              + _infoImageBanner
              + "\n"
              + " Found:\n"
              + _existingImageBanner);
    }
    return new i_2.b_2(true, null);
  }
}
