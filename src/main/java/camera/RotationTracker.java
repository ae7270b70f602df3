/*
 * Holds an orientation listener, a list of pending entries and a current index, with a lock object
 * for callers to synchronize on.
 */
package camera;

import android.view.OrientationEventListener;
import java.util.ArrayList;
import java.util.List;

/** An index of -1 means no current entry. */
public class RotationTracker {
  public final Object lock = new Object();
  public final OrientationEventListener control;
  /**
   * A plain ArrayList, not synchronized itself, so threads that share it must coordinate, for
   * example through lock.
   */
  public final List<Object> pending = new ArrayList<>();
  public int index = -1;

  public RotationTracker(OrientationEventListener control) {
    this.control = control;
  }
}
