/*
 * Each run copies the store's current rows for one key into a new list, so an absent key gives an
 * empty list; variant is not stored.
 */
package model;

import T1.WorkSpec;
import java.util.ArrayList;
import java.util.List;

/** The query for the rows of one key. */
public class SpecQuery {
  private final String key;
  private final SpecAccess access;

  public SpecQuery(String key, SpecAccess access, int variant) {
    this.key = key;
    this.access = access;
  }

  public List<WorkSpec> run() {
    return new ArrayList<>(access.store.rows.getOrDefault(key, List.of()));
  }
}
