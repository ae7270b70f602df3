/*
 * Exercises DispatchTask by its numeric task ids, each test covering one id or a few related ones.
 * Each test builds the target and argument that id works on and records what reaches the shared
 * got list. The run helper builds a task and runs it at once on the test thread, so the order in
 * got is the order of the effects. Rec plays observer, result sink, image and camera at once, so
 * one instance can fill any of those roles. Each of its callbacks leaves a distinct mark in got.
 * Robolectric supplies the Android classes used here, such as HandlerThread, Bitmap and the log
 * shadow.
 */
package tests;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.os.HandlerThread;
import androidx.lifecycle.E_2;
import app.dispatch.BatchHolder;
import app.dispatch.DispatchTask;
import app.errors.ErrorResultHandler;
import camera.Releasable;
import capture.*;
import common.ConfigRegistry;
import common.TaskHandle;
import future.ResultSink;
import impl.*;
import java.io.File;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import model.WorkId;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import pipe.IdCache;
import pipe.PresenceSource;
import presence.PresenceState;
import processing.*;
import source.SourceHandle;
import v4.ValueRef;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
  /**
   * JUnit makes a new test instance for each test method, so this list starts empty in every test.
   */
  final List<Object> got = new ArrayList<>();

  /**
   * Runs synchronously on the calling thread, so any exception the task throws reaches the test,
   * which the assertThrows checks rely on.
   */
  static void run(int id, Object target, Object arg) {
    new DispatchTask(id, target, arg).run();
  }

  /**
   * The callbacks record different forms: onValue and onError add the raw object, complete adds
   * "done:" plus the value, fail adds only the message and close adds "closed". info() returns a
   * source backed by states, so setValue on states reaches whatever listener id 19 attached.
   */
  class Rec implements StateObserver, ResultSink, ImageProxy, CameraUnit {
    final E_2 states = new E_2();
    public void onValue(Object v) { got.add(v); }
    public void onError(Throwable t) { got.add(t); }
    public void complete(Object v) { got.add("done:" + v); }
    public void fail(Throwable t) { got.add(t.getMessage()); }
    public void close() { got.add("closed"); }
    public Object[] planes() { return new Object[0]; }
    public CameraInfoSource info() { return () -> states; }
    public futures.ObservableFuture release() { return null; }
  }

  /**
   * Id 0 hands the whole list to the callback as one value rather than its elements, which is why
   * got must equal a list holding the list itself.
   */
  @Test public void batchReachesCallback() {
    ArrayList<Object> list = new ArrayList<>(List.of(1, 2));
    run(0, new BatchHolder(got::add), list);
    assertEquals(List.of(list), got);
  }

  /**
   * Id 1 disposes the task held by the target ref before the one held by the argument ref.
   */
  @Test public void disposesOwnerThenArg() {
    ValueRef a = new ValueRef(), b = new ValueRef();
    a.value = (async.DisposableTask) () -> got.add("a");
    b.value = (async.DisposableTask) () -> got.add("b");
    run(1, a, b);
    assertEquals(List.of("a", "b"), got);
  }

  /**
   * Ids 4 and 7 each hand the target object itself to the consumer passed as the argument.
   */
  @Test public void pendingItemReachesConsumer() {
    PendingResult r = new PendingResult();
    PendingFrame f = new PendingFrame();
    run(4, r, (ResultConsumer) got::add);
    run(7, f, (ResultConsumer) got::add);
    assertEquals(List.of(r, f), got);
  }

  /**
   * Id 6 runs the target disposer, then the argument one. A null argument is skipped without
   * error, so the second run adds only 3.
   */
  @Test public void disposesBothInOrder() {
    run(6, (Disposer) () -> got.add(1), (Disposer) () -> got.add(2));
    run(6, (Disposer) () -> got.add(3), null);
    assertEquals(List.of(1, 2, 3), got);
  }

  /**
   * Unlike ids 4 and 7, id 8 takes the listener as target and the frame as argument.
   */
  @Test public void frameReachesListener() {
    Frame f = new Frame();
    run(8, (FrameListener) got::add, f);
    assertEquals(List.of(f), got);
  }

  /**
   * Id 9 resumes the task with the dispatcher as first value and Unit as second.
   */
  @Test public void resumesOnDispatcher() {
    dispatching.TaskDispatcher d = new dispatching.TaskDispatcher();
    run(9, (async.ResumableTask) (x, u) -> { got.add(x); got.add(u); }, d);
    assertEquals(List.of(d, kotlin.Unit.INSTANCE), got);
  }

  /**
   * Id 5 shuts a controller down. The first run cancels presence collection, releases the source
   * handle and completes the sink with null. The second run only completes the sink again, so each
   * teardown step happens once.
   */
  @Test public void shutdownTearsDownOnce() throws Exception {
    IdCache ids = new IdCache();
    ids.entries.add("cam0");
    ids.count = 1;
    PresenceSource src = new PresenceSource();
    // Marking collection active with one cached id gives the shutdown something to cancel and
    // clear.
    src.collecting.set(true);
    src.collectJob = c -> got.add("cancel");
    SourceHandle handle = new SourceHandle(() -> (Releasable) () -> got.add("release"));
    CameraController c = new CameraController();
    c.presence = new PresenceState(ids, src, new lazy.DeferredValue() {
      public boolean isReady() { return true; }
      public Object getValue() { return handle; }
    });
    SerialExecutor exec = new SerialExecutor();
    c.executor = exec;
    c.handlerThread = new HandlerThread("cam");
    c.handlerThread.start();
    Rec sink = new Rec();
    // The ready DeferredValue lets the shutdown reach the handle and release it.
    run(5, c, sink);
    run(5, c, sink);
    assertEquals(List.of("cancel", "release", "done:null", "done:null"), got);
    assertTrue(ids.entries.isEmpty() && !ids.active && handle.released && exec.delegate.isShutdown());
    c.handlerThread.join(2000);
    assertFalse(c.handlerThread.isAlive());
  }

  /**
   * Covers the request ids 10 to 13 across three states: aborted, not yet captured, and captured.
   */
  @Test public void requestResultsOnMainLooper() {
    List<Runnable> queued = new ArrayList<>();
    // The executor only queues the posted runnables, so the test can check what was posted and run
    // it later in order.
    ResultDispatcher d = new ResultDispatcher(queued::add);
    d.postview = got::add;
    d.images = got::add;
    CompletableFuture<Object> captured = new CompletableFuture<>();
    RequestCallback cb = new RequestCallback(d, captured);
    ProcessingRequest req = new ProcessingRequest(7, cb);
    Rec img = new Rec();
    Bitmap bmp = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    // While aborted, id 10 drops the bitmap and id 11 only closes the image; neither posts
    // anything.
    cb.aborted = true;
    run(10, req, bmp);
    run(11, req, img);
    assertEquals(List.of("closed"), got);
    assertTrue(queued.isEmpty());
    cb.aborted = false;
    // Once not aborted, id 11 before the capture future completes throws and leaves the callback
    // not done.
    assertThrows(IllegalStateException.class, () -> run(11, req, img));
    assertFalse(cb.done);
    // After capture, ids 10 and 11 queue deliveries to postview and images. Ids 12 and 13 finish
    // the callback and queue follow-up tasks.
    captured.complete(null);
    run(10, req, bmp);
    run(11, req, img);
    run(12, req, new output.OutputResults());
    run(13, req, new CameraError(2, "x", null));
    assertTrue(cb.done);
    queued.get(0).run();
    queued.get(1).run();
    assertEquals(List.of("closed", bmp, img), got);
    // The output from id 12 is forwarded as a task with id 16 and the error from id 13 as id 15,
    // the same ids dispatchesSavedFileAndFailure drives directly.
    assertEquals(16, ((DispatchTask) queued.get(2)).taskId);
    assertEquals(15, ((DispatchTask) queued.get(3)).taskId);
  }

  /**
   * Id 14 takes the argument callback out of the queue's pending list.
   */
  @Test public void removesPendingCallback() {
    RequestQueue q = new RequestQueue();
    RequestCallback cb = new RequestCallback(null, null);
    q.pending.add(cb);
    run(14, q, cb);
    assertTrue(q.pending.isEmpty());
  }

  /**
   * The dispatcher runs posted work inline here, so the replies reach got during run.
   */
  @Test public void dispatchesSavedFileAndFailure() {
    ResultDispatcher d = new ResultDispatcher(Runnable::run);
    // With no callback set, id 15 throws instead of dropping the error.
    assertThrows(IllegalStateException.class, () -> run(15, d, new CameraError(2, "x", null)));
    File file = new File("photo.jpg");
    d.callback = new TaskHandle(file, new ErrorResultHandler(8, got::add));
    // Id 16 replies with a list holding the saved file's absolute path. Id 15 replies with a list
    // whose first element is the error's class name, shaped by ErrorResultHandler.
    run(16, d, new output.OutputResults());
    run(15, d, new CameraError(2, "x", null));
    assertEquals(List.of(file.getAbsolutePath()), got.get(0));
    assertEquals("CameraError", ((List) got.get(1)).get(0));
  }

  /**
   * The removal set holds a new ConfigKey("a"), not the instances in the map. Removal must
   * therefore match by name, and every "a" entry goes while "b" stays.
   */
  @Test public void removesKeysByName() {
    ConfigRegistry reg = new ConfigRegistry();
    ConfigKey keep = new ConfigKey("b");
    reg.entries.put(new ConfigKey("a"), 1);
    reg.entries.put(new ConfigKey("a"), 2);
    reg.entries.put(keep, 3);
    run(17, new ConfigCleaner(reg), Set.of(new ConfigKey("a")));
    assertEquals(Set.of(keep), reg.entries.keySet());
  }

  /**
   * Id 19 attaches the listener to the camera's state value and id 18 detaches it, so only the
   * change made in between is recorded.
   */
  @Test public void attachesAndDetachesStateListener() {
    Rec cam = new Rec();
    StateListener l = got::add;
    run(19, cam.info(), l);
    cam.states.setValue("open");
    run(18, cam, l);
    cam.states.setValue("closed");
    assertEquals(List.of("open"), got);
  }

  /**
   * Id 20 removes a camera from the releasing set. Only when the last one leaves does it complete
   * releaseCompleter, here Rec a giving "done:null", and clear both completer and deinitFuture.
   */
  @Test public void completesWhenLastCameraLeaves() {
    CameraRegistry reg = new CameraRegistry();
    Rec a = new Rec(), b = new Rec();
    reg.releasing.addAll(List.of(a, b));
    reg.releaseCompleter = a;
    reg.deinitFuture = (r, e) -> {};
    run(20, reg, a);
    assertTrue(got.isEmpty());
    run(20, reg, b);
    assertEquals(List.of("done:null"), got);
    assertTrue(reg.releaseCompleter == null && reg.deinitFuture == null);
  }

  /**
   * Id 21 passes the value inside the holder's snapshot, "v", to the observer's onValue.
   */
  @Test public void holderValueReachesObserver() {
    ValueHolder h = new ValueHolder();
    h.result = new StateSnapshot("v");
    run(21, h, new Rec());
    assertEquals(List.of("v"), got);
  }

  /**
   * Id 22 ends a surface's use: a completed future lowers the shared count, and a failed one
   * throws with the surface state in the message.
   */
  @Test public void surfaceTermination() {
    // The count is static and shared across tests, so it is set here; 2 becomes 1 after the first
    // run.
    DeferrableSurface.usedCount.set(2);
    run(22, new DeferrableSurface(CompletableFuture.completedFuture(null)), "trace");
    assertEquals(1, DeferrableSurface.usedCount.get());
    DeferrableSurface bad = new DeferrableSurface(CompletableFuture.failedFuture(new RuntimeException()));
    // The failing run leaves the count at 1, as the last assertion checks.
    Exception e = assertThrows(IllegalArgumentException.class, () -> run(22, bad, "trace"));
    assertTrue(e.getMessage().contains("[closed: false, use_count: 0]"));
    assertEquals(1, DeferrableSurface.usedCount.get());
  }

  /**
   * Before the live value is set, the first pair of runs with ids 23 and 24 records only the
   * not-initialized message. After it is set, the same pair records "v" and then "done:v".
   */
  @Test public void observableValueReachesObserverAndSink() {
    observable.LiveObservable obs = new observable.LiveObservable();
    Rec o = new Rec();
    run(23, obs, o);
    run(24, obs, o);
    obs.liveData.setValue(new StateSnapshot("v"));
    run(23, obs, o);
    run(24, obs, o);
    // Id 25 hands the snapshot's value "w" to the entry's key through onValue, so it is recorded
    // bare and not as "done:w".
    run(25, new AbstractMap.SimpleEntry<>(o, null), new StateSnapshot("w"));
    assertEquals(List.of("Observable has not yet been initialized with a value.", "v", "done:v", "w"), got);
  }

  /**
   * Id 26 calls each listener in the order added, with the work id and false.
   */
  @Test public void listenersGetNotRescheduled() {
    work.WorkProcessor p = new work.WorkProcessor();
    WorkId id = new WorkId();
    p.listeners.add((w, r) -> got.add(w));
    p.listeners.add((w, r) -> got.add(r));
    run(26, p, id);
    assertEquals(List.of(id, false), got);
  }

  /**
   * Ids 27 and 28 hand the request handle and the exception or ValueRef to the credential
   * provider's bridge methods. Each bridge logs one line under that tag, so two entries show both
   * were called.
   */
  @Test public void credentialBridgesReachStandIn() {
    run(27, new credentials.RequestHandle(), new Exception("boom"));
    run(28, new credentials.RequestHandle(), new ValueRef());
    assertEquals(2, ShadowLog.getLogsForTag("CredProviderStandIn").size());
  }
}
