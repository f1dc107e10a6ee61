/*
 * Presenter contract for DownloadListView, with one call that starts loading downloads.
 */
package app.home.content;

import app.presenter.Presenter;

public interface DownloadListPresenter extends Presenter<DownloadListView> {

	/**
	 * 请求数据
	 */
	void loadDownloads();
}
