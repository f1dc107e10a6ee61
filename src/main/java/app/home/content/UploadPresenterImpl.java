/*
 * Sends feedback text, an email and optional images to the server. Null entries are dropped; with
 * none left, submitFeedback is called directly with an empty id string. Otherwise each image is
 * compressed and copied into app storage, the copies are uploaded, and submitFeedback follows only
 * when the upload reports success. Both paths end in one HttpObserver that tells the view about
 * success or failure.
 */
package app.home.content;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.garsadex.pom.app.App;
import com.garsadex.pom.model.bean.UploadImageResult;
import com.garsadex.pom.model.http.HttpObserver;
import com.garsadex.pom.model.http.ResponseBody;

import d.h.b.d.d.a.CommonUtils;
import app.presenter.BasePresenter;
import app.academy.DataManager;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class UploadPresenterImpl extends BasePresenter<UploadView> implements UploadPresenter {

	@Override

	public void uploadImages(List<File> images, String email, String message) {

		// Filtering into a new list leaves the caller's list, which may hold null slots,
		// untouched.
		List<File> files = new ArrayList<>();
		for (File file : images) {
			if (file != null) {
				files.add(file);
			}
		}

		Observable observable;
		if (files.size() == 0) {
			//若没有需要上传的图片，就直接将邮件和意见上传到服务器
			DataManager dataSource = App.instance.manager;
			String content = message == null ? "" : message;
			observable = dataSource.repository.submitFeedback(content, email, "");
		} else {
			//获取需要上传的图片文件
			observable = Observable.create((ObservableOnSubscribe<Object>) emitter -> {
				List<File> compressedFiles = new ArrayList<>();
				for (File file : files) {
					//压缩图片，大小限制为512KB
					byte[] imageArr = CommonUtils.compressToJpeg(BitmapFactory.decodeFile(file.getPath()), 524288L, true);
					if (imageArr == null) {
						imageArr = new byte[1024];
					}
					// The view must be a Context. Copies are named temp-<index>-<name>, so two source
					// files with the same name get copies of their own.
					File compressedFile = new File(((Context) view).getFilesDir() + "/temp-" + compressedFiles.size() + "-" + file.getName());
					// An IOException thrown here escapes the create block; RxJava then signals
					// onError, which reaches onFailure.
					try (OutputStream os = new FileOutputStream(compressedFile)) {
						os.write(imageArr);
					}
					compressedFiles.add(compressedFile);
				}
				emitter.onNext(compressedFiles);
				emitter.onComplete();
			})
				//向服务器上传图片
				.flatMap(compressedFiles -> App.instance.manager.repository.uploadImages((List<File>) compressedFiles))
				//上传图片成功后，将邮件和意见以及上传成功后返回的图片id数组传给服务器
				.flatMap(uploadResult -> {
					String responseImgIds = ((UploadImageResult) uploadResult.getData()).getImg_ids();
					if (uploadResult.getStatusCode() == ResponseBody.STATUS_CODE_SUCCESS) {
						String content = message == null ? "" : message;
						if (responseImgIds == null) {
							responseImgIds = "";
						}
						return App.instance.manager.repository.submitFeedback(content, email, responseImgIds);
					} else {
						// On a failed upload the feedback is not sent. Instead, a ResponseBody
						// carrying the upload's status code and message, with an empty list as
						// data, is emitted for the observer to judge.
						ResponseBody responseBody = new ResponseBody<>();
						responseBody.setData(new ArrayList<>(2));
						responseBody.setStatusCode(uploadResult.getStatusCode());
						responseBody.setMessage(uploadResult.getMessage());
						return Observable.create((ObservableOnSubscribe<Object>) observableEmitter -> {
							observableEmitter.onNext(responseBody);
							observableEmitter.onComplete();
						});
					}
				});
		}
		// subscribeOn applies to both branches, so decoding, compression and file writes run on
		// the io scheduler, and callbacks come back on the main thread.
		observable
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new HttpObserver<List>(this) {
				@Override
				public void onSuccess(List result) {
					//上传成功
					view.showUploadSuccess();
				}

				@Override
				public void onFailure(Throwable e, String errorMsg) {
					//上传失败
					e.printStackTrace();
					view.showUploadError();
				}

				@Override
				public void onComplete() {
				}
			});
	}
}
