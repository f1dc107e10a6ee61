package app.ui.serial;

import app.view.MvpView;

/**
 * View contract for EnvResultPresenter; it declares no methods of its own.
 */
public interface EnvResultView extends MvpView<EnvResultPresenter> {
}
