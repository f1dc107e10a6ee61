/*
 * Fetches the introductions and the branches of one introduction from the app repository with
 * RxJava. Each request runs on the io scheduler and reports to the attached BranchView on the
 * Android main thread. Each HttpObserver casts the untyped payload to the expected list and passes
 * it to showIntroductions or showBranches. Failures pass only the message to showError.
 */
package product.intro;

import com.garsadex.pom.app.App;
import com.garsadex.pom.model.bean.ProductIntroduction;
import com.garsadex.pom.model.bean.ProductIntroductionBranch;
import com.garsadex.pom.model.http.HttpObserver;

import app.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BranchPresenterImpl extends BasePresenter<BranchView> implements BranchPresenter {


    @Override
    public void loadIntroductions() {
        App.instance.manager.repository
                .fetchProducts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver(this) {
                    @Override
                    public void onSuccess(Object data) {
                        // The cast is unchecked. A payload that isn't a List throws here, while
                        // wrong element types fail only later, when the view reads them.
                        List<ProductIntroduction> response = (List<ProductIntroduction>) data;
                        view.showIntroductions(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        e.printStackTrace();
                        view.showError(msg);
                    }
                });
    }

    @Override
    public void loadBranches(int introId) {
        App.instance.manager.repository
                .fetchProductBranches(introId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver(this) {
                    @Override
                    public void onSuccess(Object data) {
                        List<ProductIntroductionBranch> response = (List<ProductIntroductionBranch>) data;
                        view.showBranches(response);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // Unlike loadIntroductions, no stack trace is printed here, and only the
                        // message reaches the view.
                        view.showError(msg);
                    }
                });
    }
}
