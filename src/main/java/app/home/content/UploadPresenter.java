package app.home.content;

import app.presenter.Presenter;

import java.io.File;
import java.util.List;

/**
 * Sends a suggestion with optional images. The outcome goes to UploadView.
 */
public interface UploadPresenter extends Presenter<UploadView> {

	/**
	 * 上传信息以及图片地址
	 * @param images 需要上传的图片列表
	 * @param email 邮件
	 * @param message 意见建议
	 */
	void uploadImages(List<File> images, String email, String message);
}
