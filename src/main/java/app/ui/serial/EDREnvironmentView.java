package app.ui.serial;

import app.view.MvpView;

/**
 * View contract for EDREnvironmentPresenter; it declares no methods of its own.
 */
public interface EDREnvironmentView extends MvpView<EDREnvironmentPresenter> {
}
