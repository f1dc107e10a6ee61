/*
 * View callbacks for the success case screen. The case callbacks receive the whole list plus the
 * affected position. showCaseError can get a null holder when the failed reload came from the
 * initial load or a filter change, while showCasesUpdated always gets the holder passed to
 * refreshCases.
 */
package app.success.cases;

import com.garsadex.pom.model.bean.SuccessfulCaseFilterGroup;
import com.garsadex.pom.model.bean.SuccessfulCaseSet;

import app.view.MvpView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public interface TelroVanView extends MvpView<TelroVanPresenter> {

    void showCaseSets(List<SuccessfulCaseSet> caseSets);

    void showFilterGroups(List<SuccessfulCaseFilterGroup> filterGroups);

    void showError(String description);

    void showCaseError(RefreshLayout holder, int position, String description);

    void showCasesUpdated(RefreshLayout holder, List<SuccessfulCaseSet> caseSets,
                          int position);

    void showCasesAppended(RefreshLayout holder, List<SuccessfulCaseSet> caseSets, int position);
}
