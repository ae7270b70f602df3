package common;

/** The 30 s timeout posted for a worker; runs its WorkerTask. */
public class DelayedTask implements Runnable {
  private final WorkerTask task;

  public DelayedTask(WorkerTask task) {
    this.task = task;
  }

  @Override
  public void run() {
    task.run();
  }
}
