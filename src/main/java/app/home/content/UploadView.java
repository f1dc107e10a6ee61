/*
 * View callbacks for the feedback upload: one for success, one for failure.
 */
package app.home.content;

import app.view.MvpView;

public interface UploadView extends MvpView<UploadPresenter> {

	//上传成功
	void showUploadSuccess();

	//上传失败
	void showUploadError();
}
