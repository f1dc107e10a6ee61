/*
 * Callbacks that the branch presenter invokes on the main thread, carrying the introduction list,
 * one introduction's branches, or an error message.
 */
package product.intro;

import com.garsadex.pom.model.bean.ProductIntroduction;
import com.garsadex.pom.model.bean.ProductIntroductionBranch;

import app.view.MvpView;

import java.util.List;

public interface BranchView extends MvpView<BranchPresenter> {

    void showIntroductions(List<ProductIntroduction> list);

    void showBranches(List<ProductIntroductionBranch> branches);

    void showError(String error);
}
