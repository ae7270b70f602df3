/*
 * Declares a resource that can be released, with no result.
 */
package camera;

public interface Releasable {
  void release();
}
