package app.user.db;

import e.a.t.b_2;

/**
 * Ignores every value. It has no state, so the single INSTANCE is shared.
 */
public final class EmptyIntegerConsumer implements b_2<Integer> {

  public static final EmptyIntegerConsumer INSTANCE = new EmptyIntegerConsumer();

  private EmptyIntegerConsumer() {
  }

  @Override
  public final void a(Integer integer) {
  }
}
