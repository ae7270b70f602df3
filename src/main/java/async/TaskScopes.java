/*
 * Static helper that disposes a DisposableTask by calling its dispose method.
 */
package async;

public final class TaskScopes {
  public static void dispose(DisposableTask task) {
    task.dispose();
  }
}
