/*
 * Watches the download table in Room and pushes every row with status 0 to the view, again each
 * time the table changes. The DAO is reached by casting the app manager's database to
 * DownloadFileRepositoryImpl and its DAO to DownloadFileDaoImpl, so both must be of those types.
 */
package app.home.content;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.garsadex.pom.app.App;

import app.presenter.BasePresenter;
import app.user.db.DownloadFileRepositoryImpl;
import app.db.dao.DownloadFileDaoImpl;
import app.data.db.dao.DownloadFileStatusCallable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DownloadListPresenterImpl extends BasePresenter<DownloadListView> implements DownloadListPresenter {

	@Override
	public void loadDownloads() {
		DownloadFileDaoImpl downloadFileDao = (DownloadFileDaoImpl) ((DownloadFileRepositoryImpl) App.instance.manager.database).getDatabase().downloadFileDao();
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select `DownloadFileBean`.`id` AS `id`, `DownloadFileBean`.`localPath` AS `localPath`, `DownloadFileBean`.`remotePath` AS `remotePath`, `DownloadFileBean`.`fileSize` AS `fileSize`, `DownloadFileBean`.`date` AS `date`, `DownloadFileBean`.`fileSuffix` AS `fileSuffix`, `DownloadFileBean`.`fileName` AS `fileName`, `DownloadFileBean`.`cookie` AS `cookie`, `DownloadFileBean`.`isFile` AS `isFile`, `DownloadFileBean`.`taskId` AS `taskId`, `DownloadFileBean`.`status` AS `status` from downloadfilebean where status = ?",
			1);
		query.bindLong(1, 0);
		// RxRoom.createObservable reruns the callable on the io scheduler whenever
		// downloadfilebean is invalidated, so the view keeps getting current lists until the
		// registered Disposable is released. Errors are only printed.
		Disposable disposable = RxRoom.createObservable(downloadFileDao.database, new String[]{"downloadfilebean"}, new DownloadFileStatusCallable(downloadFileDao, query)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(fileBeans -> {
			view.showDownloads(fileBeans);
		}, Throwable::printStackTrace);
		addDisposable(disposable);
	}
}
