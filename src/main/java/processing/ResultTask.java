package processing;

/** Hands the postview Bitmap (kind 0) or the ImageProxy (kind 2) to the dispatcher's consumer. */
public class ResultTask implements Runnable {
  public final ResultDispatcher processor;
  public final Object arg;
  public final int kind;

  public ResultTask(ResultDispatcher processor, Object arg, int kind) {
    this.processor = processor;
    this.arg = arg;
    this.kind = kind;
  }

  @Override
  public void run() {
    (kind == 0 ? processor.postview : processor.images).accept(arg);
  }
}
