/*
 * Fetches industry scene data from the repository on the io scheduler and hands it to the view on
 * the main thread: the top-level scene sets through showIndustryScenes and, for one category id,
 * its second-level scenes through showLevelTwoScenes. Both requests report failure with
 * view.showError.
 */
package app.industry;

import com.garsadex.pom.app.App;
import com.garsadex.pom.model.bean.IndustryScene;
import com.garsadex.pom.model.http.HttpObserver;

import app.presenter.BasePresenter;

import java.util.List;

public class IndustrySceneListPresenterImpl extends BasePresenter<IndustrySceneListView> implements IndustrySceneListPresenter{

    @Override
    public void loadIndustryScenes(){
        App.instance.manager.repository.fetchScenes()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver(this) {
                    @Override
                    public void onSuccess(Object result) {
                        // Raw cast; the list is passed to the view as returned.
                        view.showIndustryScenes((List) result);
                    }

                    @Override
                    public void onFailure(Throwable e, String error) {
                        e.printStackTrace();
                        view.showError(error);
                    }
                });
    }

    @Override
    public void loadLevelTwoScenes(int cateId) {
        App.instance.manager.repository.fetchIndustryScenes(cateId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<List<IndustryScene>>(this) {
                    @Override
                    public void onSuccess(List<IndustryScene> scenes) {
                        view.showLevelTwoScenes(scenes);
                    }

                    @Override
                    public void onFailure(Throwable e, String error) {
                        // Unlike loadIndustryScenes, no stack trace is printed here.
                        view.showError(error);
                    }
                });
    }
}
