package processing;

import java.util.concurrent.Future;

public class RequestCallback {
  public boolean aborted;
  public boolean done;
  public final ResultDispatcher processor;
  public final Capture capture;

  public RequestCallback(ResultDispatcher processor, Future<?> captureFuture) {
    this.processor = processor;
    this.capture = new Capture(captureFuture);
  }

  public void markDone() {
    done = true;
  }

  /** The capture stage of the request; its future is done once the image was captured. */
  public static final class Capture {
    public final Future<?> future;

    Capture(Future<?> future) {
      this.future = future;
    }
  }
}
