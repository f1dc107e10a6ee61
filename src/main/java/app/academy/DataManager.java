/*
 * Gives screens their data through three routes. Static loaders push a list into an RxJava emitter
 * and complete. Banner methods cache or read banner rows in the Room database. Instance methods
 * pass paging requests to the ApiService. saveBanners stores a fresh server response; when that
 * response has no banner list it falls back to loadBannersFromDb, as loadBannersOnError does, so
 * callers get a success response either way. The banner code works on the DAO's statement, adapter
 * and database fields directly rather than through DAO methods.
 */
package app.academy;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garsadex.pom.model.bean.HomepageInformationSet;
import com.garsadex.pom.model.bean.HomepageModule;
import com.garsadex.pom.model.bean.HomepageModuleGroup;
import com.garsadex.pom.model.bean.ImageBanner;
import com.garsadex.pom.model.bean.ImageBannerData;
import com.garsadex.pom.model.bean.factory.HomepageModuleFactory;
import com.garsadex.pom.model.db.bean.DownloadFileHistory;
import com.garsadex.pom.model.http.ResponseBody;

import app.user.db.DownloadFileRepositoryImpl;
import app.user.db.DownloadFileRepository;
import app.db.dao.ImageBannerDaoImpl;
import app.context.ContextAware;

import app.network.ApiService;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DataManager {

	/**
	 * At runtime this must be a DownloadFileRepositoryImpl: the banner methods cast it to reach
	 * the Room database, and any other implementation throws ClassCastException there.
	 */
	public DownloadFileRepository database;
	public ContextAware appContext;

	public ApiService repository;

	public static DataManager instance;

	public DataManager(DownloadFileRepository database, ContextAware appContext, ApiService repository) {
		this.database = database;
		this.appContext = appContext;
		this.repository = repository;
	}

	public static void loadAcademyModules(ObservableEmitter<List<HomepageModule>> emitter) throws Exception {
		List<HomepageModule> data = HomepageModuleFactory.getAcademyAllModules();
		emitter.onNext(data);
		emitter.onComplete();
	}

	public static void loadDistricts(ObservableEmitter<List<String>> emitter) throws Exception {
		List<String> districts = new LinkedList<>();
		// Eight passes of three adds give 24 entries, with the same three names repeating in
		// order.
		for (int i = 0; i < 8; i++) {
			districts.add("深圳区");
			districts.add("华中区");
			districts.add("华南区");
		}
		emitter.onNext(districts);
		emitter.onComplete();
	}

	public static void loadModuleGroups(ObservableEmitter<List<HomepageModuleGroup>> emitter) throws Exception {
		List<HomepageModuleGroup> data = HomepageModuleFactory.getModuleGroups();
		emitter.onNext(data);
		emitter.onComplete();
	}

	public static void loadHomepageModules(ObservableEmitter<List<HomepageModule>> emitter) throws Exception {
		List<HomepageModule> data = HomepageModuleFactory.getHomepageModules();
		emitter.onNext(data);
		emitter.onComplete();
	}

	public ResponseBody saveBanners(ResponseBody<ImageBannerData> response) throws Exception {
		ResponseBody<List<ImageBanner>> result = new ResponseBody<>();
		result.setStatusCode(ResponseBody.STATUS_CODE_SUCCESS);

		// The same null checks are repeated in the branch below. When either level is null, the
		// response built here is replaced by the database copy.
		List<ImageBanner> banners = response.getData() != null ? response.getData().getData() : null;
		result.setData(banners);
		if (response.getData() != null && response.getData().getData() != null) {
			DownloadFileRepositoryImpl databaseImpl = (DownloadFileRepositoryImpl) database;

			// remove the cached banners of type 0 before storing the new ones
			ImageBannerDaoImpl clearDao = (ImageBannerDaoImpl) databaseImpl.getDatabase().getImageBannerDao();
			// Room rejects this call inside a suspending transaction. The statement is then taken
			// from the DAO's shared pool and must be released, which the finally block does even
			// if the delete throws.
			clearDao.db.assertNotSuspendingTransaction();
			SupportSQLiteStatement stmt = clearDao.clearStatement.acquire();
			// Parameter 1 is bound to 0, the same type value that loadBannersFromDb filters on, so
			// the read path returns what this method stores.
			stmt.bindLong(1, 0);
			clearDao.db.beginTransaction();
			try {
				stmt.executeUpdateDelete();
				clearDao.db.setTransactionSuccessful();
			} finally {
				clearDao.db.endTransaction();
				clearDao.clearStatement.release(stmt);
			}

			ImageBannerDaoImpl insertDao = (ImageBannerDaoImpl) databaseImpl.getDatabase().getImageBannerDao();
			insertDao.db.assertNotSuspendingTransaction();
			insertDao.db.beginTransaction();
			try {
				// An empty banner list still clears the cache above and inserts nothing; the
				// delete and the insert each commit in their own transaction.
				insertDao.insertionAdapter.insert(banners);
				insertDao.db.setTransactionSuccessful();
			} finally {
				insertDao.db.endTransaction();
			}
		} else {
			result = loadBannersFromDb();
		}

		return result;
	}

	public ResponseBody loadBannersOnError(Throwable e) throws Exception {
		// The stack trace goes to standard error, and the error is not rethrown, so the caller
		// receives a success response built from cached rows.
		e.printStackTrace();
		return loadBannersFromDb();
	}

	public final ResponseBody<List<ImageBanner>> loadBannersFromDb() {
		ResponseBody<List<ImageBanner>> data = new ResponseBody<>();
		data.setStatusCode(ResponseBody.STATUS_CODE_SUCCESS);

		ImageBannerDaoImpl dao = (ImageBannerDaoImpl) ((DownloadFileRepositoryImpl) database).getDatabase().getImageBannerDao();
		// The second argument is the number of bind parameters, matching the single placeholder.
		// SQLite indices start at 1, so bindLong(1, 0) asks for type 0.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select `ImageBanner`.`id` AS `id`, `ImageBanner`.`infor_name` AS `infor_name`, `ImageBanner`.`banner_url` AS `banner_url`, `ImageBanner`.`type` AS `type` from imagebanner where type=?",
				1);
		query.bindLong(1, 0);
		dao.db.assertNotSuspendingTransaction();
		Cursor cursor = DBUtil.query(dao.db, query, false, null);
		List<ImageBanner> banners;
		try {
			// Column positions are resolved by alias name once, before the loop; a missing column
			// throws before any row is read.
			int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
			int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "infor_name");
			int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "banner_url");
			int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
			banners = new ArrayList<>(cursor.getCount());
			while (cursor.moveToNext()) {
				ImageBanner banner = new ImageBanner();
				banner.setId(cursor.getLong(idIndex));
				banner.setInfor_name(cursor.getString(nameIndex));
				banner.setBanner_url(cursor.getString(urlIndex));
				banner.setType(cursor.getInt(typeIndex));
				banners.add(banner);
			}
		} finally {
			// The cursor is closed and the query returned to Room's pool even when reading a row
			// throws. With no matching rows the result is an empty list, not null.
			cursor.close();
			query.release();
		}
		data.setData(banners);
		return data;
	}

	/**
	 * The arguments pass through unchanged; no caching or database access happens here.
	 */
	public Observable<ResponseBody<HomepageInformationSet>> fetchUserStars(int perPage, int currentPage) {
		return repository.fetchUserStars(perPage, currentPage);
	}

	public Observable<ResponseBody<HomepageInformationSet>> fetchBrowsedHistory(int perPage, int currentPage) {
		return repository.fetchBrowsedHistory(perPage, currentPage);
	}

	/**
	 * Input order is kept, with one content string per history row; a null list throws
	 * NullPointerException.
	 */
	public static List<String> extractContents(List<DownloadFileHistory> data) throws Exception {
		LinkedList<String> contents = new LinkedList<>();
		for (DownloadFileHistory h : data) {
			contents.add(h.getContent());
		}
		return contents;
	}
}
