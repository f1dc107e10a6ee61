package app.homepage;

import app.view.MvpView;

/**
 * The view MainActivity shows; MainPresenter serves it.
 */
public interface MainView extends MvpView {
}
