/*
 * Declares a dispose action that takes no arguments.
 */
package capture;

public interface Disposer {
  void dispose();
}
