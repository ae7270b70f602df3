/*
 * Holds one Poller shared across the process in a mutable static field, null until it is assigned.
 */
package errors;

import poll.Poller;

public class SharedState {
  public static Poller poller;
}
