/*
 * Holds a mutable ResultSink field, which is null until it is assigned.
 */
package surface;

import future.ResultSink;

public class SettableResult {
  public ResultSink completer;
}
