/*
 * Bundles many small deferred actions into one Runnable. Each instance pairs an integer taskId
 * with an untyped target and argument. run() switches on taskId, casts both values to the types
 * that case expects, and performs that action: camera release and shutdown, surface termination,
 * image-capture result delivery, work-spec live-data observation, a headless Dart background run,
 * observer notification or a credential callback. Some capture cases queue a follow-up
 * DispatchTask (ids 15 and 16) on a result executor, so delivery happens in a second step. Pairing
 * a taskId with the wrong target or argument type fails with ClassCastException at the first cast.
 */
package app.dispatch;

import common.ConfigRegistry;
import common.DelayedTask;
import common.ResultWrapper;
import common.TaskHandle;
import common.WorkerTask;

import app.camera.CameraMessageHandler;
import camera.Releasable;

import channel.ActionObserver;
import channel.KeyedAction;
import channel.WorkerPlugin;

import errors.BackgroundChannel;
import app.errors.ErrorResultHandler;
import errors.SharedState;

import async.DisposableTask;
import async.ResumableTask;
import async.RunningJob;
import async.TaskScopes;

import capture.CameraController;
import capture.CameraError;
import capture.ConfigKey;
import capture.Disposer;
import capture.Frame;
import capture.FrameListener;
import capture.ImageProxy;
import capture.PendingFrame;
import capture.PendingResult;
import capture.SerialExecutor;

import dispatching.TaskDispatcher;

import engine.ApiException;
import engine.HeadlessEngine;

import executor.DartRunner;

import processing.ProcessingRequest;
import processing.RequestCallback;
import processing.RequestQueue;
import processing.ResultDispatcher;
import processing.ResultTask;

import outcome.Failure;

import impl.CameraInfoSource;
import impl.CameraRegistry;
import impl.CameraUnit;
import impl.ConfigCleaner;
import impl.DeferrableSurface;
import impl.ResultConsumer;
import impl.StateListener;
import impl.StateObserver;
import impl.StateSnapshot;
import impl.ValueHolder;

import work.ExecutionListener;
import work.WorkCoordinator;
import work.WorkProcessor;
import work.WorkToken;

import runner.StartTask;

import util.Logger;
import util.MapConverter;
import util.Preconditions;
import util.Threads;

import loader.BundleLoader;

import tracing.Traces;

import plugins.EnginePlugin;

import model.SpecAccess;
import model.SpecMappers;
import model.SpecQuery;
import model.WorkId;

import live.MappingObserver;

import files.SavedFiles;

import labels.TraceLabels;

import database.DatabaseRef;

import presence.PresenceState;

import query.ChangeTracker;
import query.TrackingLiveQuery;

import output.OutputResults;

import poll.Poller;

import future.ResultSink;

import pipe.IdCache;
import pipe.PresenceSource;

import source.SourceHandle;

import credentials.RequestHandle;

import observable.LiveObservable;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.lifecycle.C_2;
import androidx.work.impl.WorkDatabase_Impl;

import dev.fluttercommunity.workmanager.BackgroundWorker;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.plugin.platform.i_2;
import io.flutter.view.FlutterCallbackInformation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import linked.SourceEntry;
import linked.SourceMap;

import v4.Checks;
import v4.ValueRef;

/** Runs the task selected by taskId on the given target and argument. */
public final class DispatchTask implements Runnable {
  /**
   * Selects the branch in run(). Values 0 to 28 each have a case that returns, so any other value
   * takes the StartTask path after the switch.
   */
  public final int taskId;
  /**
   * Receiver of the action. Its runtime type must match what the selected case casts it to, and
   * case 25 expects a Map.Entry whose key is the observer.
   */
  public final Object target;
  /**
   * Second operand of the action. Only case 6 skips its work when this is null; case 16 rejects
   * null through requireNonNull, and most other cases dereference it directly.
   */
  public final Object argument;

  public DispatchTask(int taskId, Object target, Object argument) {
    this.taskId = taskId;
    this.target = target;
    this.argument = argument;
  }

  /**
   * Case 20 removes the camera unit from the registry's releasing set under the registry lock.
   * When the set becomes empty, it completes the pending release completer with null and clears
   * both the completer and the deinit future. getClass() acts as a null check, so reaching an
   * empty set while the completer is already null throws NullPointerException.
   */
  private void removeAndRelease() {
    CameraRegistry owner = (CameraRegistry) target;
    CameraUnit arg = (CameraUnit) argument;
    synchronized (owner.lock) {
      owner.releasing.remove(arg);
      if (owner.releasing.isEmpty()) {
        owner.releaseCompleter.getClass();
        owner.releaseCompleter.complete(null);
        owner.releaseCompleter = null;
        owner.deinitFuture = null;
      }
    }
  }

  /**
   * Case 22 blocks until the surface's termination future finishes, then logs the decremented
   * in-use count against the total; the used counter is decremented only on this success path. The
   * argument is a stack trace string captured earlier. On failure it is logged, and the error is
   * rethrown as IllegalArgumentException whose message snapshots the closed flag and use count,
   * read under the surface lock.
   */
  private void handleSurfaceTermination() {
    DeferrableSurface owner = (DeferrableSurface) target;
    String name = (String) argument;
    try {
      owner.terminationFuture.get();
      owner.logCounts(DeferrableSurface.usedCount.decrementAndGet(), DeferrableSurface.totalCount.get(), "Surface terminated");
    } catch (Exception e) {
      Logger.error("DeferrableSurface", "Unexpected surface termination for " + owner + "\nStack Trace:\n" + name);
      synchronized (owner.lock) {
        Object[] args = new Object[3];
        Boolean closed = owner.closed;
        int useCount = owner.useCount;
        args[0] = owner;
        args[1] = closed;
        args[2] = useCount;
        String message = String.format(
          "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", args);
        throw new IllegalArgumentException(message, e);
      }
    }
  }

  /**
   * Case 26 calls onExecuted(result, false) on each registered listener while holding the
   * processor lock. The size is read once, before the indexed loop starts.
   */
  private void notifyListeners() {
    WorkProcessor owner = (WorkProcessor) target;
    WorkId result = (WorkId) argument;
    synchronized (owner.lock) {
      ArrayList listeners = owner.listeners;
      int size = listeners.size();
      int index = 0;
      while (index < size) {
        Object listener = listeners.get(index);
        index++;
        ((ExecutionListener) listener).onExecuted(result, false);
      }
    }
  }

  /**
   * Every case returns, so the statements after the switch run only for ids that have no case.
   */
  @Override
  public final void run() {
    int id = taskId;
    switch (id) {
      // Hands the whole list to the holder's callback in a single call.
      case 0: {
        BatchHolder owner = (BatchHolder) target;
        ArrayList arg = (ArrayList) argument;
        owner.callback.deliver(arg);
        return;
      }
      // Disposes the task held by the target reference first, then the one held by the argument
      // reference.
      case 1: {
        ValueRef owner = (ValueRef) target;
        ValueRef arg = (ValueRef) argument;
        TaskScopes.dispose((DisposableTask) owner.value);
        TaskScopes.dispose((DisposableTask) arg.value);
        return;
      }
      // Launches a background Dart run. It builds a headless engine, stores it on the worker and,
      // if the engine has a WorkerPlugin registered, links that plugin and this worker to each
      // other. It then reads the callback dispatcher handle from shared preferences, defaulting to
      // -1 when no handle was stored.
      case 2: {
        BackgroundWorker owner = (BackgroundWorker) target;
        BundleLoader arg = (BundleLoader) argument;
        owner.i = new HeadlessEngine(owner.a, null, new i_2(), true, false);
        HeadlessEngine engine = owner.i;
        if (engine != null) {
          EnginePlugin existing = engine.plugins.byClass.get(WorkerPlugin.class);
          WorkerPlugin plugin = null;
          if (existing instanceof WorkerPlugin) {
            plugin = (WorkerPlugin) existing;
          }
          if (plugin != null) {
            owner.l = plugin;
            plugin.activeWorker = owner;
          }
        }
        Context context = owner.a;
        Checks.checkNotNullValue(context, "getApplicationContext(...)");
        long handle = context.getSharedPreferences("flutter_workmanager_plugin", Context.MODE_PRIVATE).getLong("dev.fluttercommunity.workmanager.CALLBACK_DISPATCHER_HANDLE_KEY", -1L);
        FlutterCallbackInformation info = FlutterCallbackInformation.lookupCallbackInformation(handle);
        // If the handle cannot be resolved, the worker's result sink, when present, completes with
        // Failure and no Dart code is started.
        if (info == null) {
          String message = "Failed to resolve Dart callback for handle " + handle;
          new IllegalStateException(message);
          Checks.checkNotNullValue(owner.a, "getApplicationContext(...)");
          ResultSink cb1 = owner.completer;
          if (cb1 != null) {
            cb1.complete(new Failure());
          }
        } else {
          Object dartTask = owner.e.b.a("dev.fluttercommunity.workmanager.DART_TASK");
          // If the lookup for the DART_TASK key returns null, the worker likewise completes with
          // Failure without running Dart.
          if (dartTask == null) {
            new IllegalStateException("Dart task is null");
            Checks.checkNotNullValue(owner.a, "getApplicationContext(...)");
            ResultSink cb2 = owner.completer;
            if (cb2 != null) {
              cb2.complete(new Failure());
            }
          } else {
            String callbackName = arg.settings.bundlePath;
            Map inputDataMap = Collections.unmodifiableMap(owner.e.b.a);
            Checks.checkNotNullValue(inputDataMap, "unmodifiableMap(...)");
            MapConverter.convert(inputDataMap);
            int dartHandle = owner.g;
            Poller poller = SharedState.poller;
            Context appContext = owner.a;
            Checks.checkNotNullValue(appContext, "getApplicationContext(...)");
            HeadlessEngine currentEngine = owner.i;
            // Everything that follows needs the engine. If it is null, nothing runs and this path
            // does not complete the result sink.
            if (currentEngine != null) {
              ApiException messenger = currentEngine.executor.messenger;
              Checks.checkNotNullValue(messenger, "getBinaryMessenger(...)");
              // Creates the background channel on the engine's binary messenger before the
              // entrypoint starts.
              owner.f = new BackgroundChannel(messenger);
              DartRunner dartRunner = currentEngine.executor;
              AssetManager assetManager = owner.a.getAssets();
              ResultWrapper wrapper = new ResultWrapper(assetManager, callbackName, info);
              // A DartRunner that is already running only logs a warning. The timeout below is
              // still armed in that case.
              if (dartRunner.running) {
                Log.w("DartExecutor", "Attempted to run a DartExecutor that is already running.");
              } else {
                Traces.begin(TraceLabels.shorten("DartExecutor#executeDartCallback"));
                // The trace section is closed on the failure path too, with any error from closing
                // it attached as suppressed, before the original error is rethrown.
                try {
                  Objects.toString(wrapper);
                  FlutterJNI flutterJNI = dartRunner.jni;
                  String dartEntrypointFunctionName = info.callbackName;
                  String libraryPath = info.callbackLibraryPath;
                  flutterJNI.runBundleAndSnapshotFromLibrary(callbackName, dartEntrypointFunctionName, libraryPath, assetManager, null, dartRunner.engineHandle);
                  // Set only after the native call returns, so a launch that throws leaves running
                  // false.
                  dartRunner.running = true;
                } catch (Throwable error) {
                  try {
                    Trace.endSection();
                  } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                  }
                  throw error;
                }
                Trace.endSection();
              }
              Handler handler = owner.h;
              // Arms a 30000 ms (30 s) timeout. compareAndSet on the handle's started flag ensures
              // its delayed task is posted at most once.
              WorkerTask timeoutHandler = new WorkerTask(3, owner);
              TaskHandle timer = new TaskHandle(handler, timeoutHandler);
              owner.j = timer;
              AtomicBoolean scheduled = timer.started;
              DelayedTask task = timer.timeoutTask;
              if (scheduled.compareAndSet(false, true)) {
                handler.postDelayed(task, 30000L);
              }
            }
          }
        }
        return;
      }
      // Observes the work specs for a key as live data. It builds a tracking query over the four
      // tables the spec query reads and wraps SpecMappers.defaultHandler in a MappingObserver tied
      // to the owner's task handle. It then registers the query as a source of a new live-data
      // object and attaches an ActionObserver built from the same key.
      case 3: {
        WorkCoordinator owner = (WorkCoordinator) target;
        String key = (String) argument;
        SpecAccess tracker = owner.database.specAccess();
        tracker.getClass();
        ChangeTracker db = tracker.store.changeTracker();
        String[] tables = {"WorkTag", "WorkProgress", "workspec", "workname"};
        SpecQuery spec = new SpecQuery(key, tracker, 1);
        db.tableObserver.validate(tables);
        DatabaseRef helper = db.databaseRef;
        helper.getClass();
        WorkDatabase_Impl db2 = helper.database;
        TrackingLiveQuery liveQuery = new TrackingLiveQuery(db2, helper, tables, spec);
        CameraMessageHandler emitter = SpecMappers.defaultHandler;
        TaskHandle scheduler = owner.taskHandle;
        Object lock = new Object();
        androidx.lifecycle.D_2 liveData = new androidx.lifecycle.D_2();
        SourceMap observers = new SourceMap();
        liveData.l = observers;
        MappingObserver wrapper = new MappingObserver(scheduler, lock, emitter, liveData);
        C_2 consumer = new C_2(liveQuery, wrapper);
        // Inline add-if-absent on the source map. An existing entry's value is reused; otherwise a
        // new entry is appended at the tail, linking its previous pointer and incrementing size.
        SourceEntry registration = observers.find(liveQuery);
        Object found = null;
        if (registration != null) {
          found = registration.value;
        } else {
          SourceEntry newReg = new SourceEntry(liveQuery, consumer);
          observers.size++;
          SourceEntry last = observers.last;
          if (last == null) {
            observers.first = newReg;
            observers.last = newReg;
          } else {
            last.next = newReg;
            newReg.previous = last;
            observers.last = newReg;
          }
        }
        C_2 existing = (C_2) found;
        if (existing != null) {
          if (existing.b != wrapper) {
            throw new IllegalArgumentException("This source was already added with the different observer");
          }
        }
        if (existing == null && liveData.c > 0) {
          liveQuery.f(consumer);
        }
        KeyedAction pigPair = new KeyedAction(key, 0);
        ActionObserver cons = new ActionObserver(pigPair);
        liveData.f(cons);
        return;
      }
      // Passes the pending result to the consumer. getClass() fails fast with NullPointerException
      // if the target is null.
      case 4: {
        PendingResult owner = (PendingResult) target;
        ResultConsumer arg = (ResultConsumer) argument;
        owner.getClass();
        arg.accept(owner);
        return;
      }
      // Case 5 shuts the controller down. The getAndSet on stopped lets only the first call clear
      // the ID cache, stop camera ID collection and release the source handle; later calls skip
      // all of that. The executor and handler thread are then shut down, and the callback
      // completes with null once these steps finish without throwing.
      case 5: {
        CameraController owner = (CameraController) target;
        ResultSink callback = (ResultSink) argument;
        PresenceState holder = owner.presence;
        if (!holder.stopped.getAndSet(true)) {
          IdCache state = holder.idCache;
          state.getClass();
          state.active = false;
          synchronized (state.lock) {
            state.current = null;
            state.count = 0;
            state.entries.clear();
          }
          PresenceSource presence = holder.source;
          presence.getClass();
          Log.i("PipePresenceSrc", "Stopping camera ID flow collection.");
          // compareAndSet lets exactly one caller cancel the collect job and clear its reference.
          if (presence.collecting.compareAndSet(true, false)) {
            RunningJob job = presence.collectJob;
            if (job != null) {
              job.cancel(null);
            }
            presence.collectJob = null;
          }
          // Releases the source only if the lazy value was already created, so shutdown never
          // creates it just to release it.
          if (holder.lazySource.isReady()) {
            SourceHandle value = (SourceHandle) holder.lazySource.getValue();
            synchronized (value.lock) {
              // A second release of the same handle throws instead of releasing twice.
              if (value.released) {
                throw new IllegalStateException("Check failed.");
              }
              Releasable release = value.owner.releaser.get();
              release.release();
              value.released = true;
            }
          }
        }
        if (owner.handlerThread != null) {
          Executor exec = owner.executor;
          // Only a SerialExecutor's delegate is shut down, and only if it is not already shut
          // down. The handler thread is quit whatever the executor type.
          if (exec instanceof SerialExecutor) {
            SerialExecutor pool = (SerialExecutor) exec;
            Object lock1 = pool.lock;
            synchronized (lock1) {
              if (!pool.delegate.isShutdown()) {
                pool.delegate.shutdown();
              }
            }
          }
          owner.handlerThread.quit();
        }
        callback.complete(null);
        return;
      }
      // Disposes the target, then the argument if it is non-null.
      case 6: {
        Disposer owner = (Disposer) target;
        Disposer other = (Disposer) argument;
        owner.dispose();
        if (other != null) {
          other.dispose();
        }
        return;
      }
      // Same pattern as case 4: fails fast on a null frame, then hands it to the consumer.
      case 7: {
        PendingFrame owner = (PendingFrame) target;
        ResultConsumer arg = (ResultConsumer) argument;
        owner.getClass();
        arg.accept(owner);
        return;
      }
      case 8: {
        FrameListener owner = (FrameListener) target;
        Frame arg = (Frame) argument;
        owner.onFrame(arg);
        return;
      }
      // Resumes the task on the given dispatcher, with Unit as its result value.
      case 9: {
        ResumableTask owner = (ResumableTask) target;
        TaskDispatcher arg = (TaskDispatcher) argument;
        owner.resume(arg, Unit.INSTANCE);
        return;
      }
      // Must run on the main thread. A postview bitmap reaches the result executor, as ResultTask
      // kind 0, only while the request is not aborted; otherwise it is dropped.
      case 10: {
        ProcessingRequest owner = (ProcessingRequest) target;
        Bitmap arg = (Bitmap) argument;
        String message = "onPostviewBitmapAvailable: request ID = " + owner.requestId;
        Logger.debug("ProcessingRequest", message);
        RequestCallback result = owner.callback;
        Threads.checkMainThread();
        if (!result.aborted) {
          ResultDispatcher processor = result.processor;
          Executor executor = processor.executor;
          executor.execute(new ResultTask(processor, arg, 0));
        }
        return;
      }
      // For an aborted request the image is closed here, because nothing will consume it.
      // Otherwise the capture future must already be done, the callback is marked done, and the
      // image goes to the result executor as ResultTask kind 2.
      case 11: {
        ProcessingRequest owner = (ProcessingRequest) target;
        ImageProxy arg = (ImageProxy) argument;
        String message = "onFinalResult(ImageProxy): request ID = " + owner.requestId;
        Logger.debug("ProcessingRequest", message);
        RequestCallback result = owner.callback;
        Threads.checkMainThread();
        if (result.aborted) {
          arg.close();
        } else {
          Preconditions.checkState("onImageCaptured() must be called before onFinalResult()", result.capture.future.isDone());
          result.markDone();
          ResultDispatcher processor = result.processor;
          Executor executor = processor.executor;
          executor.execute(new ResultTask(processor, arg, 2));
        }
        return;
      }
      // Saved-file result: the same ordering check and markDone as case 11, then a DispatchTask
      // with id 16 on the result executor publishes the file. An aborted request does nothing.
      case 12: {
        ProcessingRequest owner = (ProcessingRequest) target;
        OutputResults arg = (OutputResults) argument;
        String message = "onFinalResult(OutputFileResults): request ID = " + owner.requestId;
        Logger.debug("ProcessingRequest", message);
        RequestCallback result = owner.callback;
        Threads.checkMainThread();
        if (!result.aborted) {
          Preconditions.checkState("onImageCaptured() must be called before onFinalResult()", result.capture.future.isDone());
          result.markDone();
          ResultDispatcher processor = result.processor;
          Executor executor = processor.executor;
          DispatchTask task = new DispatchTask(16, processor, arg);
          executor.execute(task);
        }
        return;
      }
      // Logs the failure with the request id. Unless the request is aborted, the ordering check
      // still applies, so a failure reported before onImageCaptured throws. After that the
      // callback is marked done and id 15 is queued to deliver the error.
      case 13: {
        ProcessingRequest owner = (ProcessingRequest) target;
        CameraError arg = (CameraError) argument;
        String message = "onProcessFailure: request ID = " + owner.requestId;
        Logger.warn("ProcessingRequest", message, arg);
        RequestCallback result = owner.callback;
        Threads.checkMainThread();
        if (!result.aborted) {
          Preconditions.checkState("onImageCaptured() must be called before onFinalResult()", result.capture.future.isDone());
          result.markDone();
          Threads.checkMainThread();
          ResultDispatcher processor = result.processor;
          Executor executor = processor.executor;
          DispatchTask task = new DispatchTask(15, processor, arg);
          executor.execute(task);
        }
        return;
      }
      case 14: {
        RequestQueue owner = (RequestQueue) target;
        RequestCallback arg = (RequestCallback) argument;
        owner.pending.remove(arg);
        return;
      }
      // Delivers the capture failure to the dispatcher's callback. If no callback is set, it
      // throws IllegalStateException.
      case 15: {
        ResultDispatcher owner = (ResultDispatcher) target;
        CameraError arg = (CameraError) argument;
        TaskHandle callback = owner.callback;
        if (callback == null) {
          throw new IllegalStateException("One and only one callback is allowed.");
        }
        callback.onFailure(arg);
        return;
      }
      // Publishes the saved file's absolute path through the callback's result handler. Both the
      // callback and the results must be non-null, although the results are not read beyond that
      // check.
      case 16: {
        ResultDispatcher owner = (ResultDispatcher) target;
        OutputResults arg = (OutputResults) argument;
        TaskHandle callback = owner.callback;
        Objects.requireNonNull(callback);
        Objects.requireNonNull(arg);
        String path = callback.file.getAbsolutePath();
        ErrorResultHandler handler = callback.resultHandler;
        SavedFiles.publish(path, handler);
        return;
      }
      // Runs on the main thread under the registry lock. For each key in the set, it removes every
      // stored entry whose name matches, whatever its other fields; for example, a key named "x"
      // deletes every stored key named "x". Matches are first collected into a list so that
      // entries are not removed while the key set is being iterated.
      case 17: {
        ConfigCleaner owner = (ConfigCleaner) target;
        Set arg = (Set) argument;
        ConfigRegistry holder = owner.registry;
        Threads.checkMainThread();
        synchronized (holder.lock) {
          Iterator iterator = arg.iterator();
          while (iterator.hasNext()) {
            Object item = iterator.next();
            ConfigKey config = (ConfigKey) item;
            Iterable iterable = holder.entries.keySet();
            ArrayList list = new ArrayList();
            Iterator it2 = iterable.iterator();
            while (it2.hasNext()) {
              Object next = it2.next();
              ConfigKey stored = (ConfigKey) next;
              if (stored.name.equals(config.name)) {
                list.add(next);
              }
            }
            int size = list.size();
            int i = 0;
            while (i < size) {
              Object item2 = list.get(i);
              i++;
              ConfigKey dead = (ConfigKey) item2;
              holder.entries.remove(dead);
            }
          }
        }
        return;
      }
      case 18: {
        CameraUnit owner = (CameraUnit) target;
        androidx.lifecycle.F_2 arg = (androidx.lifecycle.F_2) argument;
        owner.info().states().j(arg);
        return;
      }
      case 19: {
        CameraInfoSource owner = (CameraInfoSource) target;
        StateListener arg = (StateListener) argument;
        owner.states().f(arg);
        return;
      }
      case 20: {
        removeAndRelease();
        return;
      }
      case 21: {
        // Pushes the holder's stored result to the observer. An ExecutionException or
        // InterruptedException goes to onError instead.
        ValueHolder owner = (ValueHolder) target;
        StateObserver arg = (StateObserver) argument;
        Object value = null;
        try {
          // never taken; these keep the checked exceptions catchable below
          if (false) {
            throw (ExecutionException) null;
          }
          if (false) {
            throw (InterruptedException) null;
          }
          value = owner.result.value;
          arg.onValue(value);
        } catch (InterruptedException ex) {
          arg.onError(ex);
        } catch (ExecutionException ex) {
          arg.onError(ex);
        }
        return;
      }
      case 22: {
        handleSurfaceTermination();
        return;
      }
      // Sends the value only when a snapshot exists; a null snapshot, meaning no value yet, sends
      // nothing.
      case 23: {
        LiveObservable owner = (LiveObservable) target;
        StateObserver arg = (StateObserver) argument;
        StateSnapshot state = (StateSnapshot) owner.liveData.d();
        if (state != null) {
          arg.onValue(state.value);
        }
        return;
      }
      // Fails the sink when no snapshot exists yet. A snapshot whose value is null still completes
      // normally with null.
      case 24: {
        LiveObservable owner = (LiveObservable) target;
        ResultSink observer = (ResultSink) argument;
        StateSnapshot state = (StateSnapshot) owner.liveData.d();
        if (state == null) {
          observer.fail(new IllegalStateException("Observable has not yet been initialized with a value."));
        } else {
          Object t = state.value;
          observer.complete(t);
        }
        return;
      }
      // The entry's key is the observer that receives the snapshot's value.
      case 25: {
        Map.Entry entry = (Map.Entry) target;
        StateSnapshot arg = (StateSnapshot) argument;
        StateObserver observer = (StateObserver) entry.getKey();
        Object result = arg.value;
        observer.onValue(result);
        return;
      }
      case 26: {
        notifyListeners();
        return;
      }
      // Forwards the request handle and exception to a static CredentialProviderPlayServicesImpl
      // method.
      case 27: {
        RequestHandle owner = (RequestHandle) target;
        Exception ex = (Exception) argument;
        CredentialProviderPlayServicesImpl.$r8$lambda$AS0yfz0pVQO1Ewzm5zGeHqWtm6I(owner, ex);
        return;
      }
      // Forwards the request handle and value reference to another static
      // CredentialProviderPlayServicesImpl method.
      case 28: {
        RequestHandle owner = (RequestHandle) target;
        ValueRef arg = (ValueRef) argument;
        CredentialProviderPlayServicesImpl.$r8$lambda$EfEsA0oxTYc7AqOZZSNy2cLCz_o(owner, arg);
        return;
      }
    }
      // Reached for any taskId without a case: submits the work token to the start task's launcher
      // with the value 3.
      StartTask owner = (StartTask) target;
      WorkToken arg = (WorkToken) argument;
      ResultWrapper wrapper = owner.launcher;
      wrapper.submit(arg, 3);
  }
}
