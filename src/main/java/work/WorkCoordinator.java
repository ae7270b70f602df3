/*
 * Creates one Database and one TaskHandle per coordinator. The Database builds its SpecAccess once
 * and returns that same instance from every specAccess call.
 */
package work;

import common.TaskHandle;
import model.SpecAccess;

/** The entry point for work-info queries. */
public class WorkCoordinator {
  public final Database database = new Database();
  public final TaskHandle taskHandle = new TaskHandle();

  public static class Database {
    private final SpecAccess specAccess = new SpecAccess();

    public SpecAccess specAccess() {
      return specAccess;
    }
  }
}
