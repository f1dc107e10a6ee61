/*
 * Handles a later page of sales tools for SalesToolsPresenterImpl, merging its items into the
 * presenter's stored set and giving the merged set to the view.
 */
package app.sales.tools;

import com.garsadex.pom.model.bean.SalesToolSet;
import com.garsadex.pom.model.http.HttpObserver;

import app.presenter.BasePresenter;

public class SalesToolsObserver extends HttpObserver {
    public final SalesToolsPresenterImpl presenter;

    public SalesToolsObserver(SalesToolsPresenterImpl presenter, BasePresenter basePresenter) {
        super(basePresenter);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        SalesToolSet toolSet = (SalesToolSet) response;
        // Items build up in the stored list, while the new response object, with its page
        // counters, replaces the stored set. For example, a stored page 1 with 20 items plus a
        // page 2 response with 20 items gives 40 items with page 2 as current. A response without
        // data leaves the stored set as it was.
        if (toolSet.getData() != null) {
            presenter.toolSet.getData().addAll(toolSet.getData());
            toolSet.setData(presenter.toolSet.getData());
            presenter.toolSet = toolSet;
        }
        presenter.view.appendToolSets(presenter.toolSet);
    }

    @Override
    public void onFailure(Throwable t, String description) {
        t.printStackTrace();
        presenter.view.showError(description);
    }
}
