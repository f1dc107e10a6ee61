package app.homepage;

import app.event.model.TextEvent;

import e.a.t.b_2;

/**
 * Receives TextEvent items; any other type throws ClassCastException on the cast below.
 */
public final class ToastConsumer implements b_2 {
    private final HomepagePresenter2 presenter;

    public ToastConsumer(HomepagePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a(Object o) {
        TextEvent event = (TextEvent) o;
        // The event text is passed on unchanged.
        presenter.showToast(event.text);
    }
}
