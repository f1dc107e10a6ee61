/*
 * Callbacks for the detail presenter. Loading starts before each request, and then either the
 * detail list or an error message arrives.
 */
package product.intro;

import com.garsadex.pom.model.bean.ProductIntroductionDetail;

import app.view.MvpView;

import java.util.List;

public interface DetailView extends MvpView<DetailPresenter> {

    void showDetails(List<ProductIntroductionDetail> details);

    void showLoading();

    void showError(String msg);
}
