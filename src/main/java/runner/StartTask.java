/*
 * Keeps the given ResultWrapper in a final launcher field.
 */
package runner;

import common.ResultWrapper;

public class StartTask {
  public final ResultWrapper launcher;

  public StartTask(ResultWrapper launcher) {
    this.launcher = launcher;
  }
}
