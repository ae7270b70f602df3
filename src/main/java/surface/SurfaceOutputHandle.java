/*
 * Holds a mutable ResultSink used for closing, which is null until it is assigned.
 */
package surface;

import future.ResultSink;

public class SurfaceOutputHandle {
  public ResultSink closeCompleter;
}
