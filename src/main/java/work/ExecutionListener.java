/*
 * Declares a callback that receives a work id and whether the work needs rescheduling.
 */
package work;

import model.WorkId;

public interface ExecutionListener {
  void onExecuted(WorkId id, boolean needsReschedule);
}
