/*
 * Pairs an atomic collecting flag with a reference to the collection job.
 */
package pipe;

import async.RunningJob;
import java.util.concurrent.atomic.AtomicBoolean;

public class PresenceSource {
  public final AtomicBoolean collecting = new AtomicBoolean();
  public RunningJob collectJob;
}
