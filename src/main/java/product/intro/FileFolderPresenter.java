/*
 * Contract for loading the files of a category folder, either the first page or a chosen page.
 */
package product.intro;

import app.presenter.Presenter;

public interface FileFolderPresenter extends Presenter<FileFolderView> {
    
    void loadFiles(int categoryId, int folderId, String catalogIds);

    void loadFilesPaged(int categoryId, int folderId, int page, String catalogIds);
}
