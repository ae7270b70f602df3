/*
 * Declares an image that exposes an array of planes and can be closed.
 */
package capture;

public interface ImageProxy {
  void close();

  Object[] planes();
}
