/*
 * Screen side of the policy list: it shows a first page, updates with further pages, or shows an
 * error.
 */
package app.ui.policy;

import com.garsadex.pom.model.bean.ChannelPolicyBeanSet;

import app.view.MvpView;

public interface PolicyView extends MvpView<PolicyPresenter> {
    void updatePolicies(ChannelPolicyBeanSet beanSet);

    void showPolicies(ChannelPolicyBeanSet beanSet);

    void showError(String message);
}
