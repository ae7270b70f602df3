/*
 * Tracks changes to four named tables. Writers call changed with a table name, and every
 * registered live query whose own table list includes that name re-runs. validate rejects any name
 * outside the four.
 */
package query;

import database.DatabaseRef;
import java.util.ArrayList;
import java.util.List;

public class ChangeTracker {
  public final TableObserver tableObserver = new TableObserver();
  public final DatabaseRef databaseRef = new DatabaseRef(tableObserver);

  /** Knows the tables and tells the active live queries about changes. */
  public static class TableObserver {
    /**
     * Matching uses exact, case-sensitive equals, so "WorkSpec" fails validation while "workspec"
     * passes.
     */
    private static final List<String> TABLES = List.of("WorkTag", "WorkProgress", "workspec", "workname");
    final List<TrackingLiveQuery> queries = new ArrayList<>();

    public void validate(String[] tables) {
      for (String table : tables) {
        if (!TABLES.contains(table)) {
          throw new IllegalArgumentException("There is no table with name " + table);
        }
      }
    }

    public void changed(String table) {
      // Iterates over a copy, so a query that registers or unregisters while being notified cannot
      // break the loop.
      for (TrackingLiveQuery query : new ArrayList<>(queries)) {
        query.changed(table);
      }
    }
  }
}
