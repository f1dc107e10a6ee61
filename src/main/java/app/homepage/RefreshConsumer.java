package app.homepage;

import app.event.model.FlagEvent;

import io.reactivex.functions.Consumer;

/**
 * Resets the update view whenever a FlagEvent arrives.
 */
public final class RefreshConsumer implements Consumer {
    private final MyView view;

    public RefreshConsumer(MyView view) {
        this.view = view;
    }

    @Override
    public final void accept(Object event) {
        // The flag value is never read; true and false are handled alike.
        FlagEvent flagEvent = (FlagEvent) event;
        view.onUpdateCancelled();
    }
}
