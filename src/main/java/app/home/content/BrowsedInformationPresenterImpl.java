/*
 * Fetches browsing history pages of 20 from the server into informationSet and deletes chosen
 * entries. loadInformation and refreshInformation both fetch page 1 and replace informationSet,
 * and differ only in the view callback they call; loadMore continues from the page numbers held
 * there. deleteSelected takes positions in that same list. Each fetched page is filtered by
 * removeDeletedItems before it is stored or shown.
 */
package app.home.content;

import com.garsadex.pom.app.App;
import com.garsadex.pom.model.bean.HomepageInformation;
import com.garsadex.pom.model.bean.HomepageInformationSet;
import com.garsadex.pom.model.http.HttpObserver;

import app.presenter.BasePresenter;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Same flow as HomepageInformationPresenterImpl (the collected items), but for the browsed items:
 * through fetchBrowsedHistory and deleteBrowsedHistory.
 */
public class BrowsedInformationPresenterImpl extends BasePresenter<HomepageInformationView> implements HomepageInformationPresenter {

	public HomepageInformationSet informationSet = new HomepageInformationSet();

	@Override
	public void loadInformation() {
		App.instance.manager.fetchBrowsedHistory(20, 1)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new HttpObserver<HomepageInformationSet>(this) {
				@Override
				public void onSuccess(HomepageInformationSet result) {
					removeDeletedItems(BrowsedInformationPresenterImpl.this, result);
					informationSet = result;
					view.showFirstPage(result);
				}

				@Override
				public void onFailure(Throwable e, String errorMsg) {
					e.printStackTrace();
					view.showError(errorMsg);
				}
			});
	}

	@Override
	public void deleteSelected(List<Integer> deleteItems) {
		// Positions are turned into ids through the current list. The set sends a repeated id only
		// once, and the ids go out comma joined, for example 11,42.
		HashSet<Long> ids = new HashSet<>();
		List<HomepageInformation> list = informationSet.getHomepageInformations();
		for (Integer deleteItem : deleteItems) {
			ids.add(list.get(deleteItem).getId());
		}

		App.instance.manager.repository.deleteBrowsedHistory(android.text.TextUtils.join(",", ids))
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new HttpObserver<HomepageInformationSet.DeleteSuccessData>(this) {
				@Override
				public void onSuccess(HomepageInformationSet.DeleteSuccessData result) {
					// Positions are removed in ascending order, and each index is lowered by the
					// number already removed: positions 5, 2, 7 sort to 2, 5, 7 and remove indexes
					// 2, 4 and 5. The sort also reorders the caller's list.
					Collections.sort(deleteItems);
					for (int i = 0; i < deleteItems.size(); i++) {
						Integer deleteItem = deleteItems.get(i);
						informationSet.getHomepageInformations().remove(deleteItem - i);
					}
					view.showDeleteResult(informationSet);
				}

				@Override
				public void onFailure(Throwable e, String errorMsg) {
					e.printStackTrace();
					view.showDeleteError(errorMsg);
				}
			});
	}

	@Override
	public void refreshInformation() {
		App.instance.manager.fetchBrowsedHistory(20, 1)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new HttpObserver<HomepageInformationSet>(this) {
				@Override
				public void onSuccess(HomepageInformationSet result) {
					removeDeletedItems(BrowsedInformationPresenterImpl.this, result);
					informationSet = result;
					view.showRefreshed(result);
				}

				@Override
				public void onFailure(Throwable e, String errorMsg) {
					e.printStackTrace();
					view.showError(errorMsg);
				}
			});
	}

	@Override
	public void loadMore() {
		// When current_page has reached last_page, for example 3 and 3, nothing is fetched and the
		// view gets appendPage with the unchanged set.
		if (informationSet.getCurrent_page() >= informationSet.getLast_page()) {
			view.appendPage(informationSet);
			return;
		}

		App.instance.manager.fetchBrowsedHistory(20, informationSet.getCurrent_page() + 1)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new HttpObserver<HomepageInformationSet>(this) {
				@Override
				public void onSuccess(HomepageInformationSet result) {
					removeDeletedItems(BrowsedInformationPresenterImpl.this, result);
					// The new items are appended to the kept list, which then moves into result,
					// so informationSet takes the new page numbers while holding every page loaded
					// so far.
					informationSet.getHomepageInformations().addAll(result.getHomepageInformations());
					result.setHomepageInformations(informationSet.getHomepageInformations());
					informationSet = result;
					view.appendPage(result);
				}

				@Override
				public void onFailure(Throwable e, String errorMsg) {
					e.printStackTrace();
					view.showError(errorMsg);
				}
			});
	}

	public static void removeDeletedItems(BrowsedInformationPresenterImpl presenter, HomepageInformationSet result) {

		// Filters in place. After a removal, i steps back so the item shifted into slot i is
		// checked too: for a, b, c with a and b flagged, only c stays. A null list is left as is.
		List<HomepageInformation> list = result.getHomepageInformations();

		//清理已被删除但在服务器返回的json数据里未被清理掉的消息
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				HomepageInformation info = list.get(i);
				if (info.isDel()) {
					list.remove(i);
					i--;
				}
			}
		}
	}
}
