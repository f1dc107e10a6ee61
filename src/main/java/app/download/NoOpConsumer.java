package app.download;

import e.a.t.b_2;

/**
 * Shared stateless consumer that discards the value. Use it where only the side effect of a call
 * matters.
 */
public final class NoOpConsumer implements b_2<Integer> {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    private NoOpConsumer() {
    }

    @Override
    public final void a(Integer integer) {

    }
}
