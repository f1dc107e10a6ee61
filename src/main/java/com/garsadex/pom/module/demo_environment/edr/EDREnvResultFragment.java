/*
 * An abstract toolbar fragment typed to BasePresenter that adds no members.
 */
package com.garsadex.pom.module.demo_environment.edr;

import app.presenter.BasePresenter;
import app.ui.base.BaseToolbarFragment;

public abstract class EDREnvResultFragment extends BaseToolbarFragment<BasePresenter> {

}
