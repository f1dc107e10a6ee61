package app.mobile.core.base.event.model;

/**
 * Posted on RxBus when the night mode changes; BasePresenter passes it on to its view.
 */
public class NightModeEvent {
}
