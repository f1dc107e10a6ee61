/*
 * Contract for presenters of a paged, deletable message list: first load, refresh, load more, and
 * deletion by list position.
 */
package app.home.content;

import app.presenter.Presenter;

import java.util.List;

public interface HomepageInformationPresenter extends Presenter<HomepageInformationView> {

	/**
	 * 请求消息
	 */
	void loadInformation();

	/**
	 * 删除目标消息
	 * @param deleteItems 要删除的消息
	 */
	void deleteSelected(List<Integer> deleteItems);

	/**
	 * 刷新消息
	 */
	void refreshInformation();

	/**
	 * 加载更多消息
	 */
	void loadMore();
}
