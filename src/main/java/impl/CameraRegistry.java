/*
 * Tracks cameras by key, the set of cameras being released, a release completer and a deinit
 * future, with a lock object for callers to synchronize on.
 */
package impl;

import future.ResultSink;
import futures.ObservableFuture;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CameraRegistry {
  public final Object lock = new Object();
  /**
   * A LinkedHashMap, so iteration follows the order in which cameras were inserted.
   */
  public final Map<Object, CameraUnit> cameras = new LinkedHashMap<>();
  public final Set<CameraUnit> releasing = new HashSet<>();
  public ResultSink releaseCompleter;
  public ObservableFuture deinitFuture;
}
