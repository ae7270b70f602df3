package live;

import androidx.lifecycle.D_2;
import androidx.lifecycle.F_2;
import common.TaskHandle;
import n.Mapper;

/** Maps each source value on the scheduler, under the lock, and sets the result into the target. */
public class MappingObserver implements F_2 {
  private final TaskHandle scheduler;
  private final Object lock;
  private final Mapper mapper;
  private final D_2 target;

  public MappingObserver(TaskHandle scheduler, Object lock, Mapper mapper, D_2 target) {
    this.scheduler = scheduler;
    this.lock = lock;
    this.mapper = mapper;
    this.target = target;
  }

  @Override
  public void onChanged(Object value) {
    scheduler.execute(() -> {
      synchronized (lock) {
        target.setValue(mapper.apply(value));
      }
    });
  }
}
