/*
 * Presenter for the file-folder screen. Attaching a view immediately fetches the categories. The
 * two load methods fetch the files of one category and folder, filtered by a catalog id string, 20
 * per page. Every request runs on the io scheduler and reports on the main thread. File-load
 * failures from either method reach showLoadError, while category failures are handled by
 * FileCategoryObserver.
 */
package product.intro;

import com.garsadex.pom.app.App;
import com.garsadex.pom.model.bean.ProductFileFolderData;
import com.garsadex.pom.model.http.HttpObserver;

import app.presenter.BasePresenter;
import app.view.MvpView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FileFolderPresenterImpl extends BasePresenter<FileFolderView> implements FileFolderPresenter {

    @Override
    public void attachView(FileFolderView view) {
        // Categories are requested on every attach, so re-attaching a view fetches them again.
        // Their results go straight to the view passed in here.
        super.attachView(view);

        App.instance.manager.repository
                .fetchProductCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FileCategoryObserver(this, this, view));
    }

    @Override
    public void loadFiles(int categoryId, int folderId, String catalogIds) {
        // Always fetches page 1 with 20 items per page and passes the result to showFiles.
        App.instance.manager.repository
                .fetchProductFileFolders(20, 1, categoryId, folderId, catalogIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver(this) {
                    @Override
                    public void onSuccess(Object data) {
                        ProductFileFolderData response = (ProductFileFolderData) data;
                        view.showFiles(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // Load failures use showLoadError, which leaves showError to the category
                        // request.
                        view.showLoadError(msg);
                    }
                });
    }

    @Override
    public void loadFilesPaged(int categoryId, int folderId, int page, String catalogIds) {
        // Uses the same page size of 20 with the caller's page, and the result goes to appendFiles
        // instead.
        App.instance.manager.repository
                .fetchProductFileFolders(20, page, categoryId, folderId, catalogIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver(this) {
                    @Override
                    public void onSuccess(Object data) {
                        ProductFileFolderData response = (ProductFileFolderData) data;
                        view.appendFiles(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        view.showLoadError(msg);
                    }
                });
    }
}
