/*
 * Maps ConfigKeys, matched by identity, to values, with a lock object for callers to synchronize
 * on.
 */
package common;

import capture.ConfigKey;
import java.util.HashMap;

public class ConfigRegistry {
  public final Object lock = new Object();
  public final HashMap<ConfigKey, Object> entries = new HashMap<>();
}
