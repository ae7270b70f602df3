/*
 * Public mutable state with its own lock object; active starts true.
 */
package pipe;

import java.util.ArrayList;

public class IdCache {
  public final Object lock = new Object();
  public boolean active = true;
  public Object current;
  public int count;
  public final ArrayList<Object> entries = new ArrayList<>();
}
