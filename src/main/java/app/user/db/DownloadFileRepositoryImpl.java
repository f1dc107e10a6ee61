/*
 * Gives access to the app database and records a download of a remote path. It returns a deferred
 * Maybe that either inserts a new history row or updates the existing row's time. The DAO passed
 * in must be a DownloadFileHistoryDaoImpl, because both branches cast to it. Because
 * Maybe.fromCallable defers its work, nothing touches the database until the returned Maybe is
 * subscribed.
 */
package app.user.db;

import com.garsadex.pom.app.App;
import com.garsadex.pom.model.db.AppDatabase;
import com.garsadex.pom.model.db.bean.DownloadFileHistory;

import app.db.dao.DownloadFileHistoryDao;
import app.db.dao.DownloadFileHistoryDaoImpl;
import app.db.dao.DownloadFileHistoryInsertCallable;
import app.db.dao.DownloadFileHistoryUpdateCallable;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;

import java.sql.Date;
import java.util.List;

public class DownloadFileRepositoryImpl implements DownloadFileRepository {

  public AppDatabase database;

  /**
   * Fetched from App.instance on the first call and reused after that.
   */
  public final AppDatabase getDatabase() {
    if (null == database) {
      database = App.instance.getDatabase();
    }
    return database;
  }

  // Inserts a new history entry when none exists yet, otherwise updates the latest time
  public static Maybe insertOrUpdateHistory(DownloadFileHistoryDao fileHistoryDao,
      String remotePath, List downloadFileHistories) throws Exception {
    // Only the list's size matters here. Any non-empty list, even with several rows, takes the
    // update branch.
    if (downloadFileHistories.size() == 0) {
      DownloadFileHistory fileHistory = new DownloadFileHistory(remotePath);
      // A DAO of any other implementation fails here with a ClassCastException.
      DownloadFileHistoryDaoImpl daoImpl = (DownloadFileHistoryDaoImpl) fileHistoryDao;
      return Maybe.fromCallable(new DownloadFileHistoryInsertCallable(daoImpl, fileHistory));
    }
    // Taken when this method runs, not when the Maybe is subscribed.
    Date currentDate = new Date(System.currentTimeMillis());
    DownloadFileHistoryDaoImpl daoImpl = (DownloadFileHistoryDaoImpl) fileHistoryDao;
    Maybe<Integer> updateObservable =
        Maybe.fromCallable(new DownloadFileHistoryUpdateCallable(daoImpl, currentDate, remotePath));
    // Converts the update callable's Integer result to Long.
    Function<Integer, Long> mapper = Integer::longValue;
    return updateObservable.map(mapper);
  }
}
