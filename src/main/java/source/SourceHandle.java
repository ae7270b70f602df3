package source;

import camera.Releasable;
import java.util.function.Supplier;

public class SourceHandle {
  public final Object lock = new Object();
  public boolean released;
  public final Owner owner;

  public SourceHandle(Supplier<Releasable> releaser) {
    this.owner = new Owner(releaser);
  }

  /** What the handle was opened from; releaser gives what to release. */
  public static final class Owner {
    public final Supplier<Releasable> releaser;

    Owner(Supplier<Releasable> releaser) {
      this.releaser = releaser;
    }
  }
}
