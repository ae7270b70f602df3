package processing;

import common.TaskHandle;
import impl.ResultConsumer;
import java.util.concurrent.Executor;

/** Delivers a request's results on executor: postview bitmaps and images to their consumers, saved files and errors to callback. */
public class ResultDispatcher {
  public final Executor executor;
  public TaskHandle callback;
  public ResultConsumer postview;
  public ResultConsumer images;

  public ResultDispatcher(Executor executor) {
    this.executor = executor;
  }
}
