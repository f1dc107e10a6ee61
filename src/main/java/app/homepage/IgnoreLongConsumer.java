/*
 * A single shared consumer that casts each item to Long and discards it; an item of any other type
 * throws ClassCastException.
 */
package app.homepage;

import io.reactivex.functions.Consumer;

public final class IgnoreLongConsumer implements Consumer<Object> {
    public static final IgnoreLongConsumer INSTANCE = new IgnoreLongConsumer();

    private IgnoreLongConsumer() {
    }

    @Override
    public final void accept(Object o) {
        Long aLong = (Long) o;
    }
}
