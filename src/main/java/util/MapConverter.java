/*
 * Copies any map into a new HashMap typed with Object keys and values.
 */
package util;

import java.util.HashMap;
import java.util.Map;

public class MapConverter {
  public static Map<Object, Object> convert(Map<?, ?> map) {
    return new HashMap<>(map);
  }
}
