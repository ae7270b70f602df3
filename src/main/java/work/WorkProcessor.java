/*
 * Holds a lock object and a mutable list of execution listeners.
 */
package work;

import java.util.ArrayList;

public class WorkProcessor {
  public final Object lock = new Object();
  public final ArrayList<ExecutionListener> listeners = new ArrayList<>();
}
