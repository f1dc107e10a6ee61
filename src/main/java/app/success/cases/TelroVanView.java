package app.success.cases;

import com.garsadex.pom.model.bean.SuccessfulCaseFilterGroup;
import com.garsadex.pom.model.bean.SuccessfulCaseSet;

import app.view.MvpView;

import d.m.a.a.f.i_2;

import java.util.List;

public interface TelroVanView extends MvpView<TelroVanPresenter> {

    void showCaseSets(List<SuccessfulCaseSet> caseSets);

    void showFilterGroups(List<SuccessfulCaseFilterGroup> filterGroups);

    void showError(String description);

    /**
     * holder is null when the reload came from a filter change or from the initial load rather
     * than from a row.
     */
    void showCaseError(i_2 holder, int position, String description);

    /**
     * This receives the full list together with the index of the set that changed.
     */
    void showCasesUpdated(i_2 holder, List<SuccessfulCaseSet> caseSets,
                          int position);

    void showCasesAppended(i_2 holder, List<SuccessfulCaseSet> caseSets, int position);
}
