package app.ui.serial;

import app.presenter.BasePresenter;
import app.presenter.Presenter;

/**
 * Adds nothing to BasePresenter beyond pairing it with EnvResultView.
 */
public class EnvResultPresenter extends BasePresenter<EnvResultView> implements Presenter<EnvResultView> {
}
