// Stand-in for dev.fluttercommunity.workmanager.BackgroundWorker (outside code): only what this project calls.
package dev.fluttercommunity.workmanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import channel.WorkerPlugin;
import common.TaskHandle;
import engine.HeadlessEngine;
import errors.BackgroundChannel;
import future.ResultSink;
import java.util.Map;

/** A worker: its context, input data, engine, channel, plugin, timeout handle and result completer. */
public class BackgroundWorker {
  public final Context a;
  public final Params e;
  public BackgroundChannel f;
  public int g;
  public final Handler h = new Handler(Looper.getMainLooper());
  public HeadlessEngine i;
  public TaskHandle j;
  public WorkerPlugin l;
  public ResultSink completer;

  public BackgroundWorker(Context context, Map<String, Object> inputData) {
    a = context;
    e = new Params(new Data(inputData));
  }

  public static class Params {
    public final Data b;

    Params(Data b) {
      this.b = b;
    }
  }

  /** The input data. */
  public static class Data {
    public final Map<String, Object> a;

    Data(Map<String, Object> a) {
      this.a = a;
    }

    public Object a(String key) {
      return a.get(key);
    }
  }
}
