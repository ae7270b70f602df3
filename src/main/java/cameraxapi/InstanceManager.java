/*
 * Tracks host objects in a HashMap keyed by Long id.
 */
package cameraxapi;

import java.util.HashMap;
import java.util.Map;

/** The host's instances, by id. */
public class InstanceManager {
  public final Map<Long, Object> instances = new HashMap<>();

  /**
   * Removes the entry for this id; an unknown id, or null, leaves the map unchanged.
   */
  public void remoteSinglePlayerDestroy(Long id, CameraHostCallback callback) {
    instances.remove(id);
  }
}
