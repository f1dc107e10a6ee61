package app.homepage;

import app.view.MvpView;

/**
 * The view MainActivity shows; SettingsPresenter serves it.
 */
public interface SettingsView extends MvpView {
}
