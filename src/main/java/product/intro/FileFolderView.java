package product.intro;

import com.garsadex.pom.model.bean.ProductFileCategory;
import com.garsadex.pom.model.bean.ProductFileFolderData;

import app.view.MvpView;

import java.util.List;

/**
 * showFiles receives the first-page results from loadFiles, and appendFiles receives the paged
 * results.
 */
public interface FileFolderView extends MvpView<FileFolderPresenter> {

    void showCategories(List<ProductFileCategory> list);

    void showFiles(ProductFileFolderData data);
    
    void appendFiles(ProductFileFolderData data);

    void showError(String error);

    void showLoadError(String msg);
}
