/*
 * Loads channel policies in pages of twenty and keeps the merged result in policies. loadFirstPage
 * replaces that result. loadNextPage asks for the page after the current page and appends into the
 * same object, taking the page counters from the response. refresh simply calls loadFirstPage.
 */
package app.ui.policy;

import com.garsadex.pom.app.App;
import com.garsadex.pom.model.bean.ChannelPolicyBeanSet;
import com.garsadex.pom.model.http.HttpObserver;

import app.presenter.BasePresenter;

public class PolicyPresenterImpl extends BasePresenter<PolicyView> implements PolicyPresenter {

    /**
     * Null until loadFirstPage succeeds; loadNextPage reads it, so the first page has to be loaded
     * before it is called.
     */
    public ChannelPolicyBeanSet policies;

    @Override
    public void loadFirstPage() {
        App.instance.manager.repository.fetchPolicies(20, 1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<ChannelPolicyBeanSet>(this) {
                    @Override
                    public void onSuccess(ChannelPolicyBeanSet beanSet) {
                        policies = beanSet;
                        view.showPolicies(policies);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        e.printStackTrace();

                        view.showError(msg);
                    }
                });
    }

    @Override
    public void loadNextPage() {
        // At or past the last page, for example current page 3 of 3, no request is made and the
        // view gets the same data again.
        if (policies.getCurrent_page() >= policies.getLast_page()) {
            view.updatePolicies(policies);

            return;
        }

        App.instance.manager.repository.fetchPolicies(20, policies.getCurrent_page() + 1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<ChannelPolicyBeanSet>(this) {
                    @Override
                    public void onSuccess(ChannelPolicyBeanSet beanSet) {
                        // Appends into the kept list rather than replacing it, so the view always
                        // receives every page loaded so far.
                        policies.getData().addAll(beanSet.getData());
                        // The counters come from the response, so the next call asks for the page
                        // after this one.
                        policies.setCurrent_page(beanSet.getCurrent_page());
                        policies.setLast_page(beanSet.getLast_page());

                        view.updatePolicies(policies);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        e.printStackTrace();

                        view.showError(msg);
                    }
                });
    }

    @Override
    public void refresh() {
        loadFirstPage();
    }
}
