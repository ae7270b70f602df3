/*
 * Holds a public mutable list of pending request callbacks.
 */
package processing;

import java.util.ArrayList;

public class RequestQueue {
  public final ArrayList<RequestCallback> pending = new ArrayList<>();
}
