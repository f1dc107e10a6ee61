/*
 * Consumer that ignores every Integer it receives. It has no state, so the one INSTANCE can be
 * shared.
 */
package app.user.db;

import io.reactivex.functions.Consumer;

public final class EmptyIntegerConsumer implements Consumer<Integer> {

  public static final EmptyIntegerConsumer INSTANCE = new EmptyIntegerConsumer();

  private EmptyIntegerConsumer() {
  }

  @Override
  public final void accept(Integer integer) {
  }
}
