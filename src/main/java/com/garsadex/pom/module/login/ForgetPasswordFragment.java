package com.garsadex.pom.module.login;

import app.view.MvpFragment;
import app.login.LoginBaseView;

/**
 * Declares no members, so all of its behaviour comes from MvpFragment and LoginBaseView.
 */
public class ForgetPasswordFragment extends MvpFragment<Object> implements LoginBaseView {
}
