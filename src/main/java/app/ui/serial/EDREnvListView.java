package app.ui.serial;

import app.view.MvpView;

/**
 * View contract for EDREnvListPresenter; it declares no methods of its own.
 */
public interface EDREnvListView extends MvpView<EDREnvListPresenter> {
}
