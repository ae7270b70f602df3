/*
 * Declares an unbind action that takes no arguments.
 */
package capture;

public interface Binder {
  void unbind();
}
