/*
 * View contract for the download list; it receives each list of file rows the presenter loads.
 */
package app.home.content;

import com.garsadex.pom.model.bean.DownloadFileBean;

import app.view.MvpView;

import java.util.List;

public interface DownloadListView extends MvpView<DownloadListPresenter> {

	/**
	 * 展示数据
	 * @param downloads 下载文件列表
	 */
	void showDownloads(List<DownloadFileBean> downloads);
}
