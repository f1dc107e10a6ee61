/*
 * An HttpObserver for the file-folder screen that passes the fetched category list to its view, or
 * the error message to showError.
 */
package product.intro;

import app.presenter.BasePresenter;

import com.garsadex.pom.model.bean.ProductFileCategory;
import com.garsadex.pom.model.http.HttpObserver;

import java.util.List;

public class FileCategoryObserver extends HttpObserver {

    public final FileFolderView view;

    public FileCategoryObserver(FileFolderPresenterImpl presenter,
                                BasePresenter callback,
                                FileFolderView view) {
        super(callback);
        this.view = view;
    }

    @Override
    public void onSuccess(Object data) {
        List<ProductFileCategory> categories = (List<ProductFileCategory>) data;
        view.showCategories(categories);
    }

    @Override
    public void onFailure(Throwable e, String msg) {
        // Category failures go to showError, while file loads in FileFolderPresenterImpl report
        // through showLoadError, so the view can tell the two apart.
        view.showError(msg);
    }
}
