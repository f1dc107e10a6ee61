/*
 * Abstract fragment type on a raw MvpFragment that implements SignUpBaseView and declares no
 * members.
 */
package com.garsadex.pom.module.login;

import app.view.MvpFragment;
import app.login.SignUpBaseView;

public abstract class ResetPasswordFragment extends MvpFragment implements SignUpBaseView {
}
