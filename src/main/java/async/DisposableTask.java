/*
 * Declares a task that can be disposed, with no arguments or result.
 */
package async;

public interface DisposableTask {
  void dispose();
}
