package app.user.db;

import com.garsadex.pom.app.App;
import com.garsadex.pom.model.db.AppDatabase;
import com.garsadex.pom.model.db.bean.DownloadFileHistory;

import app.db.dao.DownloadFileHistoryDao;
import app.db.dao.DownloadFileHistoryDaoImpl;
import app.db.dao.DownloadFileHistoryInsertCallable;
import app.db.dao.DownloadFileHistoryUpdateCallable;

import e.a.t.c_2;

import java.sql.Date;
import java.util.List;

public class DownloadFileRepositoryImpl implements DownloadFileRepository {

  public AppDatabase database;

  /**
   * The database is fetched from App on the first call and then reused.
   */
  public final AppDatabase getDatabase() {
    if (null == database) {
      database = App.instance.getDatabase();
    }
    return database;
  }

  // Inserts a new history entry when none exists yet, otherwise updates the latest time
  public static e.a.g_2 insertOrUpdateHistory(DownloadFileHistoryDao fileHistoryDao,
      String remotePath, List downloadFileHistories) throws Exception {
    // An empty list inserts a new entry; a non-empty list updates the existing one. A null list
    // throws.
    if (downloadFileHistories.size() == 0) {
      DownloadFileHistory fileHistory = new DownloadFileHistory(remotePath);
      // The dao must be a DownloadFileHistoryDaoImpl; any other implementation throws
      // ClassCastException.
      DownloadFileHistoryDaoImpl daoImpl = (DownloadFileHistoryDaoImpl) fileHistoryDao;
      return e.a.g_2.a(new DownloadFileHistoryInsertCallable(daoImpl, fileHistory));
    }
    // The time is taken when this method runs, not when the returned callable executes.
    Date currentDate = new Date(System.currentTimeMillis());
    DownloadFileHistoryDaoImpl daoImpl = (DownloadFileHistoryDaoImpl) fileHistoryDao;
    e.a.g_2 updateObservable =
        e.a.g_2.a(new DownloadFileHistoryUpdateCallable(daoImpl, currentDate, remotePath));
    // Converts the update callable's Integer result to a Long.
    c_2<Integer, Long> mapper = Integer::longValue;
    e.a.u.b.b_2.a(mapper, "mapper is null");
    return new e.a.u.e.c.e_2<>(updateObservable, mapper);
  }
}
