package capture;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs tasks one at a time, in order, on its single-thread delegate. */
public class SerialExecutor implements Executor {
  public final Object lock = new Object();
  public final ExecutorService delegate = Executors.newSingleThreadExecutor();

  @Override
  public void execute(Runnable task) {
    delegate.execute(task);
  }
}
