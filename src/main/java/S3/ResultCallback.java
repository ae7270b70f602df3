/*
 * Declares the callback through which a reply object is delivered.
 */
package S3;

public interface ResultCallback {
  void deliver(Object reply);
}
