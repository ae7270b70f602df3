/*
 * Declares completing with a value or failing with a Throwable.
 */
package future;

public interface ResultSink {
  void complete(Object value);

  void fail(Throwable error);
}
