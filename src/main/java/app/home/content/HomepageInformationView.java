package app.home.content;

import com.garsadex.pom.model.bean.HomepageInformationSet;

import app.view.MvpView;

/**
 * Message list callbacks. showFirstPage and showRefreshed both receive page 1, and appendPage
 * receives the merged list.
 */
public interface HomepageInformationView extends MvpView<HomepageInformationPresenter> {

	/**
	 * 首次加载消息成功后调用
	 * @param informationSet 消息列表
	 */
	void showFirstPage(HomepageInformationSet informationSet);

	/**
	 * 在主页上显示从服务器上拉取到的消息
	 * @param informationSet 消息列表
	 */
	void showRefreshed(HomepageInformationSet informationSet);

	/**
	 * 在主页上加载更多消息成功后调用
	 */
	void appendPage(HomepageInformationSet informationSet);

	/**
	 * 操作失败时调用
	 * @param errorMsg 错误信息
	 */
	void showError(String errorMsg);

	/**
	 * 删除消息后显示删除结果
	 * @param informationSet 消息列表
	 */
	void showDeleteResult(HomepageInformationSet informationSet);

	/**
	 * 删除消息失败时调用
	 * @param errorMsg 错误信息
	 */
	void showDeleteError(String errorMsg);
}
