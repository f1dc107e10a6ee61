package app.ui.serial;

import app.presenter.BasePresenter;
import app.presenter.Presenter;

/**
 * Adds nothing to BasePresenter beyond pairing it with SerialNumView.
 */
public class SerialNumPresenter extends BasePresenter<SerialNumView> implements Presenter<SerialNumView> {
}
