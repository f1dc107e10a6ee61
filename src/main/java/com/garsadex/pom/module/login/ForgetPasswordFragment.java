/*
 * Abstract login-screen fragment type that pairs LoginPresenter with LoginBaseView and declares no
 * members of its own.
 */
package com.garsadex.pom.module.login;

import app.view.MvpFragment;
import app.login.LoginBaseView;
import app.login.LoginPresenter;

public abstract class ForgetPasswordFragment extends MvpFragment<LoginPresenter> implements LoginBaseView {
}
