/*
 * Provides one shared future already completed with null, so any listener added to it runs at
 * once.
 */
package futuresimpl;

import futures.ObservableFuture;

public final class ImmediateResults {
  public static final ObservableFuture voidResult = new BasicFuture();

  static {
    ((BasicFuture) voidResult).complete(null);
  }

  private ImmediateResults() {}
}
