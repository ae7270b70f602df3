package model;

import T1.WorkSpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import query.ChangeTracker;

/** Access to the work store. */
public class SpecAccess {
  public final Store store = new Store();

  /** The work store, in memory: the rows of each key. Adding a row is a change to "workspec". */
  public static class Store {
    public final Map<String, List<WorkSpec>> rows = new HashMap<>();
    private final ChangeTracker changeTracker = new ChangeTracker();

    public ChangeTracker changeTracker() {
      return changeTracker;
    }

    public void add(String key, WorkSpec row) {
      rows.computeIfAbsent(key, k -> new ArrayList<>()).add(row);
      changeTracker.tableObserver.changed("workspec");
    }
  }
}
