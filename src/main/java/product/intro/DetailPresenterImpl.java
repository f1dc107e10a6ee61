/*
 * Loads the detail list for one id. It first puts the view into its loading state, then fetches
 * from the repository on the io scheduler. On the main thread it hands the list to showDetails, or
 * the error message to showError.
 */
package product.intro;

import com.garsadex.pom.app.App;
import com.garsadex.pom.model.bean.ProductIntroductionDetail;
import com.garsadex.pom.model.http.HttpObserver;

import app.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DetailPresenterImpl extends BasePresenter<DetailView> implements DetailPresenter {

    @Override
    public void loadDetail(int detailId) {
        // Nothing in this presenter clears the loading state, so the view must end it in
        // showDetails and in showError.
        view.showLoading();
        App.instance.manager.repository
                .fetchProductScanning(detailId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver(this) {
                    @Override
                    public void onSuccess(Object data) {
                        List<ProductIntroductionDetail> response = (List<ProductIntroductionDetail>) data;
                        view.showDetails(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        e.printStackTrace();
                        view.showError(msg);
                    }
                });
    }
}
