package database;

import androidx.work.impl.WorkDatabase_Impl;
import query.ChangeTracker;

/** The database, with the observer of its tables. */
public class DatabaseRef {
  public final WorkDatabase_Impl database = new WorkDatabase_Impl();
  public final ChangeTracker.TableObserver tableObserver;

  public DatabaseRef(ChangeTracker.TableObserver tableObserver) {
    this.tableObserver = tableObserver;
  }
}
