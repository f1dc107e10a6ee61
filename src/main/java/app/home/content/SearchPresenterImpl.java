/*
 * Serves the download search screen with three Room-backed tasks: a one-shot filename search over
 * downloaded rows, saving the search box text into the history table, and a live list of history
 * keywords. Searches run against DownloadManager's database and history work against
 * App.instance.manager's, and both casts assume those concrete DAO and repository types. Each
 * subscription is handed to addDisposable, and a new search first disposes the previous one.
 */
package app.home.content;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.garsadex.pom.app.App;
import com.garsadex.pom.model.bean.DownloadFileBean;

import app.download.DownloadManager;
import app.presenter.BasePresenter;
import app.academy.DataManager;
import app.user.db.DownloadFileRepositoryImpl;
import app.user.db.EmptyIntegerConsumer;
import app.db.dao.DownloadFileDaoImpl;
import app.db.dao.DownloadFileHistoryDao;
import app.db.dao.DownloadFileHistoryDaoImpl;
import app.db.dao.DownloadFileHistoryDeleteCallable;
import app.db.dao.DownloadFileHistoryListCallable;
import app.data.db.dao.DownloadFileHistoryQueryCallable;
import app.data.db.dao.DownloadFileSearchCallable;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SearchPresenterImpl extends BasePresenter<SearchView> implements SearchPresenter {

	/**
	 * Kept so the next search can dispose it, which stops an older keyword's results from reaching
	 * the view after a newer one's.
	 */
	public Disposable searchSubscription;

	public List<DownloadFileBean> searchResults;

	@Override
	public void searchDownloads(CharSequence text) {
		if (searchSubscription != null && !searchSubscription.isDisposed()) {
			searchSubscription.dispose();
		}

		DownloadManager downloadManager = DownloadManager.getInstance();
		String keyword = text.toString();
		DownloadFileDaoImpl downloadFileDao = (DownloadFileDaoImpl) downloadManager.database.downloadFileDao();
		// The bound keyword is wrapped in % on both sides, so rep matches report.pdf and prep.doc.
		// Only rows with status 0 are searched.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select `DownloadFileBean`.`id` AS `id`, `DownloadFileBean`.`localPath` AS `localPath`, `DownloadFileBean`.`remotePath` AS `remotePath`, `DownloadFileBean`.`fileSize` AS `fileSize`, `DownloadFileBean`.`date` AS `date`, `DownloadFileBean`.`fileSuffix` AS `fileSuffix`, `DownloadFileBean`.`fileName` AS `fileName`, `DownloadFileBean`.`cookie` AS `cookie`, `DownloadFileBean`.`isFile` AS `isFile`, `DownloadFileBean`.`taskId` AS `taskId`, `DownloadFileBean`.`status` AS `status` from downloadfilebean where fileName like '%'||?||'%' and status == 0",
			1);
		if (keyword == null) {
			query.bindNull(1);
		} else {
			query.bindString(1, keyword);
		}

		// Maybe.fromCallable runs the query once; unlike the history list, later table changes do
		// not refresh these results.
		searchSubscription = Maybe.fromCallable(new DownloadFileSearchCallable(downloadFileDao, query)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(results -> {
			this.searchResults = results;
			//将搜索下载文件显示为下载到本地文件
			for (int i = 0, size = results.size(); i < size; i++) {
				DownloadFileBean downloadFileBean = results.get(i);
				downloadFileBean.setStatus(0);
			}
			view.showSearchResults(results);
		});

		addDisposable(searchSubscription);
	}

	@Override
	public void loadSearchHistory(int count) {
		DataManager dataSource = App.instance.manager;
		String keyword = view.getSearchText().toString();
		DownloadFileHistoryDao historyDao = ((DownloadFileRepositoryImpl) dataSource.database).getDatabase().downloadFileHistoryDao();
		DownloadFileHistoryDaoImpl historyDaoImpl = (DownloadFileHistoryDaoImpl) historyDao;
		// Looks for history rows whose content equals the keyword exactly. The rows found are
		// passed to insertOrUpdateHistory along with the keyword.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select `DownloadFileHistory`.`id` AS `id`, `DownloadFileHistory`.`content` AS `content`, `DownloadFileHistory`.`latestTime` AS `latestTime` from downloadFileHistory where content = ?",
			1);
		if (keyword == null) {
			query.bindNull(1);
		} else {
			query.bindString(1, keyword);
		}
		Observable historyObservable = RxRoom.createObservable(historyDaoImpl.database, new String[]{"downloadFileHistory"}, new DownloadFileHistoryQueryCallable(historyDaoImpl, query)).subscribeOn(Schedulers.io());
		// 只取第一次查询的结果
		Maybe firstHistory = historyObservable.firstElement();
		// Only the first emission reaches insertOrUpdateHistory. Without that limit, the save would
		// change the table, the watch would emit again, and the keyword would be saved again.
		Function mapper = (Function<List, Maybe>) histories -> DownloadFileRepositoryImpl.insertOrUpdateHistory(historyDao, keyword, histories);
		// The save result is not used; only the Disposable is kept.
		Disposable disposable = firstHistory.flatMap(mapper)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe();
		addDisposable(disposable);
	}

	@Override
	public void loadHistory() {
		DownloadFileHistoryDao dao = ((DownloadFileRepositoryImpl) App.instance.manager.database).getDatabase().downloadFileHistoryDao();
		// Passed to the delete callable that trims the history table before the list is read.
		Integer historyLimit = 4;
		DownloadFileHistoryDaoImpl daoImpl = (DownloadFileHistoryDaoImpl) dao;
		//清除多余数据
		Maybe.fromCallable(new DownloadFileHistoryDeleteCallable(daoImpl, historyLimit)).subscribeOn(Schedulers.io()).subscribe(EmptyIntegerConsumer.INSTANCE, Throwable::printStackTrace);
		//请求数据
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select `DownloadFileHistory`.`id` AS `id`, `DownloadFileHistory`.`content` AS `content`, `DownloadFileHistory`.`latestTime` AS `latestTime` from downloadFileHistory order by latestTime desc",
			0);
		// A live Room watch: the callable reruns whenever downloadFileHistory changes, so if the
		// trimming commits after the first read, the view gets a second, shorter list. Rows are
		// mapped to their content strings, newest latestTime first.
		Disposable disposable = RxRoom.createObservable(daoImpl.database, new String[]{"downloadFileHistory"}, new DownloadFileHistoryListCallable(daoImpl, query)).map(DataManager::extractContents).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(fileNameList -> {
			view.showSearchHistory(fileNameList);
		});
		addDisposable(disposable);
	}
}
