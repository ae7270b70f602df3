/*
 * Tests DispatchTask ids that start a background worker's headless engine (id 2), feed stored work
 * rows to a keyed action (id 3) and submit a token for an unlisted id (-1). Robolectric supplies
 * the application context, shared preferences, main looper and log shadow. storeHandle writes the
 * callback handle where the startup looks for it. FlutterCallbackInformation resolves the handle
 * only after register, so each test sets both before calling worker.
 */
package tests;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import app.dispatch.DispatchTask;
import channel.WorkerPlugin;
import common.ResultWrapper;
import dev.fluttercommunity.workmanager.BackgroundWorker;
import future.ResultSink;
import io.flutter.view.FlutterCallbackInformation;
import java.time.Duration;
import java.util.*;
import loader.BundleLoader;
import model.SpecAccess;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import outcome.Failure;
import runner.StartTask;
import work.WorkCoordinator;
import work.WorkToken;

@RunWith(RobolectricTestRunner.class)
public class DispatchWorkTest {
  static final String TASK = "dev.fluttercommunity.workmanager.DART_TASK";
  final Context ctx = RuntimeEnvironment.getApplication();
  final List<Object> got = new ArrayList<>();

  /**
   * The completer records completions and failures in got, and id 2 runs synchronously, so the
   * worker is returned already started or already failed.
   */
  BackgroundWorker worker(Map<String, Object> input) {
    BackgroundWorker w = new BackgroundWorker(ctx, input);
    w.completer = new ResultSink() {
      public void complete(Object v) { got.add(v); }
      public void fail(Throwable t) { got.add(t); }
    };
    new DispatchTask(2, w, new BundleLoader("flutter_assets")).run();
    return w;
  }

  void storeHandle(long handle) {
    ctx.getSharedPreferences("flutter_workmanager_plugin", 0).edit()
        .putLong("dev.fluttercommunity.workmanager.CALLBACK_DISPATCHER_HANDLE_KEY", handle).commit();
  }

  static int logs(String tag) {
    return ShadowLog.getLogsForTag(tag).size();
  }

  /**
   * With handle 7 stored and registered and a task in the input, the worker registers its plugin,
   * becomes the plugin's active worker, gets a channel, starts the executor and asks the engine to
   * run the dispatcher.
   */
  @Test public void startsDartCallbackAndPostsTimeoutOnce() {
    storeHandle(7L);
    FlutterCallbackInformation.register(7L, "dispatcher", "package:app/main.dart");
    BackgroundWorker w = worker(Map.of(TASK, "sync"));
    assertSame(w.l, w.i.plugins.byClass.get(WorkerPlugin.class));
    assertSame(w, w.l.activeWorker);
    assertNotNull(w.f);
    assertTrue(w.i.executor.running);
    assertEquals("run bundle flutter_assets, entrypoint dispatcher, library package:app/main.dart",
        ShadowLog.getLogsForTag("FlutterJNI").get(0).msg);
    // Nothing is logged after 29 s and one WorkerTask line appears by 31 s, so the timeout fires
    // between them. Because got stays empty, the timeout does not complete the worker.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
    assertEquals(0, logs("WorkerTask"));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertEquals(1, logs("WorkerTask"));
    assertTrue(got.isEmpty());
  }

  /**
   * The first worker runs before any handle is stored, and the second has a handle but no task in
   * its input. Both complete with a Failure and nothing reaches the engine.
   */
  @Test public void unknownHandleOrMissingDartTaskFails() {
    BackgroundWorker unknown = worker(Map.of(TASK, "sync"));
    storeHandle(8L);
    FlutterCallbackInformation.register(8L, "dispatcher", "package:app/main.dart");
    BackgroundWorker noTask = worker(Map.of());
    assertEquals(2, got.size());
    assertTrue(got.get(0) instanceof Failure && got.get(1) instanceof Failure);
    // noTask is still the plugin's active worker, so that step happens before the missing-task
    // check.
    assertTrue(unknown.f == null && noTask.f == null && noTask.l.activeWorker == noTask);
    assertEquals(0, logs("FlutterJNI"));
  }

  /**
   * A random id keeps each row distinct in the store.
   */
  static T1.WorkSpec row() {
    T1.WorkSpec p = new T1.WorkSpec();
    p.id = UUID.randomUUID().toString();
    p.state = L1.WorkState.RUNNING;
    return p;
  }

  @Test public void storeRowsReachKeyedActionAsRecords() {
    WorkCoordinator coordinator = new WorkCoordinator();
    SpecAccess.Store store = coordinator.database.specAccess().store;
    store.add("sync", row());
    new DispatchTask(3, coordinator, "sync").run();
    // This row is added after the run, yet a second log line lists two WorkInfo items, so id 3
    // keeps watching the store rather than reading it once.
    store.add("sync", row());
    List<ShadowLog.LogItem> seen = ShadowLog.getLogsForTag("KeyedAction");
    assertEquals(2, seen.size());
    assertTrue(seen.get(0).msg.matches("sync \\(kind 0\\): \\[L1\\.WorkInfo@\\w+]"));
    assertTrue(seen.get(1).msg.matches("sync \\(kind 0\\): \\[L1\\.WorkInfo@\\w+, L1\\.WorkInfo@\\w+]"));
  }

  /**
   * An id outside the listed ones still reaches the start task, which submits the token to
   * ResultWrapper with code 3.
   */
  @Test public void unlistedIdSubmitsTokenWithCode3() {
    WorkToken token = new WorkToken();
    new DispatchTask(-1, new StartTask(new ResultWrapper()), token).run();
    assertEquals("submit " + token + " with code 3", ShadowLog.getLogsForTag("ResultWrapper").get(0).msg);
  }
}
