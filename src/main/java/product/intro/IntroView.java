/*
 * Callbacks for the paged list, carrying page one, the merged list after each loadMore, or an
 * error message.
 */
package product.intro;

import com.garsadex.pom.model.bean.ProductIntroductionList;

import app.view.MvpView;

public interface IntroView extends MvpView<IntroPresenter> {

    void showFirstPage(ProductIntroductionList list);

    void showMore(ProductIntroductionList newList);

    void showError(String error);
}
