package app.homepage;

import app.event.model.FlagEvent;

import e.a.t.b_2;

/**
 * Resets the update view whenever a FlagEvent arrives.
 */
public final class RefreshConsumer implements b_2 {
    private final AppUpdateView view;

    public RefreshConsumer(AppUpdateView view) {
        this.view = view;
    }

    @Override
    public final void a(Object event) {
        // The flag value is never read; true and false are handled alike.
        FlagEvent flagEvent = (FlagEvent) event;
        view.onUpdateCancelled();
    }
}
