package h4;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Copies varargs into a new mutable ArrayList; null items are kept.
 */
public final class ErrorLists {
  public static List<Object> of(Object... items) {
    return new ArrayList<>(Arrays.asList(items));
  }
}
