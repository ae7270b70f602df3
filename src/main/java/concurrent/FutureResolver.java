/*
 * Declares attaching a ResultSink completer and returning an untyped result.
 */
package concurrent;

import future.ResultSink;

public interface FutureResolver {
  Object attachCompleter(ResultSink completer);
}
