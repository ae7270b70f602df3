package query;

import androidx.lifecycle.E_2;
import androidx.work.impl.WorkDatabase_Impl;
import database.DatabaseRef;
import java.util.Arrays;
import java.util.List;
import model.SpecQuery;

/** A live value holding the query's rows; while observed, it re-runs the query when a listed table changes. */
public class TrackingLiveQuery extends E_2 {
  private final DatabaseRef ref;
  private final List<String> tables;
  private final SpecQuery query;

  public TrackingLiveQuery(WorkDatabase_Impl database, DatabaseRef ref, String[] tables, SpecQuery query) {
    this.ref = ref;
    this.tables = Arrays.asList(tables);
    this.query = query;
  }

  @Override
  protected void onActive() {
    ref.tableObserver.queries.add(this);
    setValue(query.run());
  }

  @Override
  protected void onInactive() {
    ref.tableObserver.queries.remove(this);
  }

  void changed(String table) {
    if (tables.contains(table)) {
      setValue(query.run());
    }
  }
}
