/*
 * Contract for the search screen: it supplies the typed text and receives file results and history
 * keywords.
 */
package app.home.content;

import com.garsadex.pom.model.bean.DownloadFileBean;

import app.view.MvpView;

import java.util.List;

public interface SearchView extends MvpView<SearchPresenter> {

	/**
	 * 获取搜索框里面输入的文字
	 */
	CharSequence getSearchText();

	/**
	 * 展示搜索结果
	 *
	 * @param downloads 搜索结果
	 */
	void showSearchResults(List<DownloadFileBean> downloads);

	void showSearchHistory(List<String> fileNameList);
}
