package common;

import android.util.Log;
import dev.fluttercommunity.workmanager.BackgroundWorker;

/** An action on a worker. Kind 3, the only one built, is the 30 s timeout: it reports the timeout. */
public class WorkerTask implements Runnable {
  private final int kind;
  private final BackgroundWorker worker;

  public WorkerTask(int kind, BackgroundWorker worker) {
    this.kind = kind;
    this.worker = worker;
  }

  @Override
  public void run() {
    Log.w("WorkerTask", "Timeout (kind " + kind + ") for " + worker);
  }
}
