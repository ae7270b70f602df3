package flash;

public class ScreenFlashHolder {
  public final Object lock = new Object();
  public Runnable pendingListener;

  /** Runs the listener waiting for the flash, once. */
  public void completePendingListener() {
    if (pendingListener != null) {
      pendingListener.run();
      pendingListener = null;
    }
  }
}
