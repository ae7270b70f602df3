/*
 * Tracks one surface's use count and closed flag, with a lock object for callers to synchronize on
 * and a termination future. Two static counters, used and total, are shared by all instances.
 */
package impl;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import util.Logger;

public class DeferrableSurface {
  public static final AtomicInteger usedCount = new AtomicInteger();
  public static final AtomicInteger totalCount = new AtomicInteger();
  public final Object lock = new Object();
  public final Future<?> terminationFuture;
  public boolean closed;
  public int useCount;

  public DeferrableSurface(Future<?> terminationFuture) {
    this.terminationFuture = terminationFuture;
  }

  /**
   * Logs the counts passed in, not the static counters. For example, used 1 and total 3 log
   * "[total_surfaces=3, used_surfaces=1]" followed by this object's toString.
   */
  public void logCounts(int used, int total, String message) {
    Logger.debug("DeferrableSurface", message + " [total_surfaces=" + total + ", used_surfaces=" + used + "] " + this);
  }
}
