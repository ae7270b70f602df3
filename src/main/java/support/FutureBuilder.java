package support;

import concurrent.FutureResolver;
import futures.ObservableFuture;
import futuresimpl.BasicFuture;

public final class FutureBuilder {
  private FutureBuilder() {}

  /** Hands the new future's sink to the resolver at once and keeps the returned tag. */
  public static ObservableFuture getFuture(FutureResolver resolver) {
    BasicFuture future = new BasicFuture();
    future.tag = resolver.attachCompleter(future);
    return future;
  }
}
