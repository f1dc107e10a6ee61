package app.homepage;

import app.event.model.TextEvent;

import io.reactivex.functions.Consumer;

/**
 * Shows the district a TextEvent carries as the home tab's location; any other type throws
 * ClassCastException on the cast below.
 */
public final class LocationConsumer implements Consumer<Object> {
    private final HomepageView view;

    public LocationConsumer(HomepageView view) {
        this.view = view;
    }

    @Override
    public final void accept(Object o) {
        TextEvent event = (TextEvent) o;
        // The event text is passed on unchanged.
        view.showLocation(event.text);
    }
}
