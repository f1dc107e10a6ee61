package app.home.content;

import app.presenter.Presenter;

/**
 * Searches the downloaded files and manages the saved search keywords.
 */
public interface SearchPresenter extends Presenter<SearchView> {

	/**
	 * 在下载列表里面搜索文件
	 *
	 * @param text 搜索关键字
	 */
	void searchDownloads(CharSequence text);

	/**
	 * 请求历史纪录
	 */
	void loadHistory();

	/**
	 * 开始搜索
	 */
	void loadSearchHistory(int count);
}
