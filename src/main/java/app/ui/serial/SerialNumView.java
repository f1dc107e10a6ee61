package app.ui.serial;

import app.view.MvpView;

/**
 * View contract for SerialNumPresenter; it declares no methods of its own.
 */
public interface SerialNumView extends MvpView<SerialNumPresenter> {
}
