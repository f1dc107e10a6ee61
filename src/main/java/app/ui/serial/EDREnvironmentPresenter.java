package app.ui.serial;

import app.presenter.BasePresenter;
import app.presenter.Presenter;

/**
 * Adds nothing to BasePresenter beyond pairing it with EDREnvironmentView.
 */
public class EDREnvironmentPresenter extends BasePresenter<EDREnvironmentView> implements Presenter<EDREnvironmentView> {
}
