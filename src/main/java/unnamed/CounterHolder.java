package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CounterHolder {
  // Looked up by name through the updater below.
  public volatile int a;

  /** The count of messages waiting for the write actor; the first one starts its consumer. */
  public final java.util.concurrent.atomic.AtomicInteger counter = new java.util.concurrent.atomic.AtomicInteger();

  /**
   * The field must stay volatile, be an int and be named "a", or newUpdater throws when the class
   * initializes.
   */
  public static final AtomicIntegerFieldUpdater updater;

  static {
    updater = AtomicIntegerFieldUpdater.newUpdater((CounterHolder.class), "a");
  }

  @Override
  public final String toString() {
    return String.valueOf(this.a);
  }
}
