package app.homepage;

import io.reactivex.functions.Consumer;

/**
 * Shows the user info again whenever a FlagEvent (a login or a logout) arrives.
 */
public final class RefreshConsumer implements Consumer {
    private final MyView view;

    public RefreshConsumer(MyView view) {
        this.view = view;
    }

    @Override
    public final void accept(Object event) {
        // The flag value is never read; true and false are handled alike.
        view.showUserInfo();
    }
}
