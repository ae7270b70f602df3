/*
 * Declares resuming a task on a TaskDispatcher with a Unit value.
 */
package async;

import dispatching.TaskDispatcher;
import kotlin.Unit;

public interface ResumableTask {
  void resume(TaskDispatcher dispatcher, Unit value);
}
