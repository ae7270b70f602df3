package futures;

import java.util.concurrent.Executor;

public interface ObservableFuture {
  /** Runs the listener on the executor once done; at once if already done. */
  void addListener(Runnable listener, Executor executor);
}
