/*
 * View callbacks: showToolSets for a fresh first page, and appendToolSets with the whole
 * accumulated set after paging.
 */
package app.sales.tools;

import com.garsadex.pom.model.bean.SalesToolSet;

import app.view.MvpView;

public interface SalesToolsView extends MvpView<SalesToolsPresenter> {
    void showToolSets(SalesToolSet toolSet);

    void showError(String message);

    void appendToolSets(SalesToolSet toolSet);
}
