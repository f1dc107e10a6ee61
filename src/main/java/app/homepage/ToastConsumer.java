package app.homepage;

import app.event.model.TextEvent;

import io.reactivex.functions.Consumer;

/**
 * Receives TextEvent items; any other type throws ClassCastException on the cast below.
 */
public final class ToastConsumer implements Consumer<Object> {
    private final HomepagePresenter2 presenter;

    public ToastConsumer(HomepagePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        TextEvent event = (TextEvent) o;
        // The event text is passed on unchanged.
        presenter.showLocation(event.text);
    }
}
