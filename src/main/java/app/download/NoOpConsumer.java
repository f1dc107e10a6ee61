/*
 * Shared Integer consumer that ignores each value, for subscriptions where only errors matter.
 */
package app.download;

import io.reactivex.functions.Consumer;

public final class NoOpConsumer implements Consumer<Integer> {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    private NoOpConsumer() {
    }

    @Override
    public final void accept(Integer integer) {

    }
}
