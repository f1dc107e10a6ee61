package app.homepage;

import e.a.t.b_2;

/**
 * Stateless, so one shared instance serves every subscription.
 */
public final class IgnoreLongConsumer implements b_2 {
    public static final IgnoreLongConsumer INSTANCE = new IgnoreLongConsumer();

    private IgnoreLongConsumer() {
    }

    @Override
    public final void a(Object o) {
        // The cast rejects non-Long values; the value is then discarded.
        Long aLong = (Long) o;
    }
}
