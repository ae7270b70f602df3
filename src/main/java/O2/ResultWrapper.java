/*
 * Puts one value, which may be null, into a new mutable single-element list.
 */
package O2;

import java.util.ArrayList;
import java.util.List;

public final class ResultWrapper {
  public static List<Object> wrap(Object value) {
    List<Object> list = new ArrayList<>(1);
    list.add(value);
    return list;
  }
}
