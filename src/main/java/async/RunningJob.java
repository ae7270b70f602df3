/*
 * Declares cancelling a running job, with a CancellationException as the cause.
 */
package async;

import java.util.concurrent.CancellationException;

public interface RunningJob {
  void cancel(CancellationException cause);
}
