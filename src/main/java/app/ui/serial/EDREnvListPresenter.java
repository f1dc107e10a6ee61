package app.ui.serial;

import app.presenter.BasePresenter;
import app.presenter.Presenter;

/**
 * Adds nothing to BasePresenter beyond pairing it with EDREnvListView.
 */
public class EDREnvListPresenter extends BasePresenter<EDREnvListView> implements Presenter<EDREnvListView> {
}
