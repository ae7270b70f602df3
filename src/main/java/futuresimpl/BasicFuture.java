/*
 * One-shot future. complete or fail records the outcome under the object's monitor and then runs
 * the listeners queued so far. addListener queues a listener while the future is pending; once it
 * is done, addListener runs the listener at once on its executor.
 */
package futuresimpl;

import future.ResultSink;
import futures.ObservableFuture;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** A future completed once through its ResultSink side; later completions are ignored. */
public class BasicFuture implements ObservableFuture, ResultSink {
  public volatile boolean done;
  public volatile Object value;
  public volatile Throwable failure;
  public Object tag;
  private final List<Runnable> listeners = new ArrayList<>();

  public void addListener(Runnable listener, Executor executor) {
    synchronized (this) {
      if (!done) {
        // Each queued listener is wrapped so that it still runs on its own executor when finish
        // drains the queue.
        listeners.add(() -> executor.execute(listener));
        return;
      }
    }
    // Runs outside the monitor, so an executor that runs the task inline does not hold the lock.
    executor.execute(listener);
  }

  public void complete(Object value) {
    finish(value, null);
  }

  public void fail(Throwable failure) {
    finish(null, failure);
  }

  private void finish(Object value, Throwable failure) {
    synchronized (this) {
      if (done) return;
      this.value = value;
      this.failure = failure;
      done = true;
    }
    // Runs outside the monitor; once done is set, addListener no longer adds to the list, so the
    // list cannot change during this loop.
    for (Runnable listener : listeners) listener.run();
    listeners.clear();
  }
}
