/*
 * Implements several callback interfaces in one class and picks the behaviour from the integer
 * kind, casting target to whatever type that behaviour needs. onMessage decodes channel replies
 * into success or failure results and hands them to completion callbacks, while onMethodCall runs
 * a destroy call and sends back an encoded reply list. The image, flash-apply and content-commit
 * callbacks forward to their target's state, taking that target's lock where one is used.
 * attachCompleter stores a future's completer on its target; for kind 2 it also tears down camera
 * state, releases every registered camera and chains completion onto the registry's deinit future.
 * If kind and target do not match, the `as` cast fails with a ClassCastException.
 */
package pigeon.channel

import pigeonapi.ChannelOwner

import content.ContentBuilder
import content.ContentCommitter
import content.LegacyContentBuilder

import camera.ApplyListener
import capture.CameraError
import capture.CameraController
import camera.CapturedImage
import camera.FrameSink
import camera.RotationTracker

import keyevent.KeyEventHandler

import capture.CaptureError
import capture.RequestState

import impl.CameraRegistry
import cameraregistry.ImageAvailableListener
import cameraregistry.ImageSource

import camerautil.CameraExecutors
import camerautil.CameraLog

import support.FutureBuilder
import O2.ResultWrapper

import pigeoncallbacks.ErrorCallback

import surface.SettableResult
import surface.SurfaceOutputHandle

import cameraxapi.CameraHost
import cameraxapi.CameraHostCallback
import cameraxapi.ResultCallback
import cameraxapi.ServiceErrorCallback
import Y3.ServiceException

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.util.Log
import android.view.ContentInfo
import android.view.inputmethod.InputConnection

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl

import app.dispatch.DispatchTask
import app.errors.ApiException

import callbacks.SuccessConsumer
import contentcompat.ContentInfoWrapper
import contentinfo.PlatformContentBuilder
import credentials.CredentialCallback
import credentials.CredentialHandler
import observable.LiveObservable
import flash.ScreenFlashHolder
import futures.ObservableFuture
import futuresimpl.ImmediateResults
import imagecapture.CaptureImageHandler
import inputcontent.InputContentEvent
import messaging.MessageListener
import messaging.MethodCallListener
import impl.ResultConsumer
import tasks.ResultListener

import dev.fluttercommunity.workmanager.BackgroundWorker

import input.CommitTarget

import kotlin.Result
import kotlin.Unit

import org.json.JSONException
import org.json.JSONObject

import future.ResultSink
import concurrent.FutureResolver

/// Shared callback object; [kind] selects which callback behaviour runs and [target] is the object it works on.
class ChannelCallbackAdapter(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : ResultListener, MethodCallListener, ApplyListener, ImageAvailableListener, MessageListener, FutureResolver {
    /**
     * Creates the reply handler for the Pigeon channel [name]; [owner] is not used.
     */
    constructor(owner: ChannelOwner, name: String) : this(1, name)

    /**
     * Any kind other than 9, 10, 11 or 12 falls through to SuccessConsumer. A kind that belongs to
     * another interface therefore fails at this cast rather than being ignored.
     */
    override fun onResult(p0: Any?) {
        when (kind) {
            // Kinds 9 and 10 do not call the target themselves. They pass the target and the
            // result to static helpers.
            9 -> CredentialProviderPlayServicesImpl.`$r8$lambda$wNyRQU4FRR3qZkFIXqBcIQRWXcc`(target as CredentialCallback, p0)
            10 -> CredentialProviderPlayServicesImpl.`$r8$lambda$NQbSk4pvJcM237tlhW3qXRMIF0Y`(target as CredentialHandler, p0)
            // Kinds 11 and 12 behave the same way and pass the result straight to accept.
            11 -> (target as ResultConsumer).accept(p0)
            12 -> (target as ResultConsumer).accept(p0)
            else -> (target as SuccessConsumer).accept(p0)
        }
    }

    /**
     * This method ignores kind and always treats target as a CameraHost. The reply goes to p1
     * exactly once, either as the wrapped success value or as a three-element error list.
     */
    override fun onMethodCall(p0: Any?, p1: S3.ResultCallback) {
        val binding = target as CameraHost
        // The arguments arrive as a list, and its first element must be a Long identifier. Any
        // other type throws here, before the try block, so that error is not encoded into a reply.
        val identifierArg = p0 as List<Any?>
      val identifierIdentifier = identifierArg[0] as Long
      val wrapped: List<Any?> =
        try {
          binding.api.manager.remoteSinglePlayerDestroy(
            identifierIdentifier,
            CameraHostCallback(binding))
          ResultWrapper.wrap(null)
        } catch (throwable: Throwable) {
          if (throwable is ServiceException) {
            // A ServiceException keeps its own code, message and details as the three reply
            // entries.
            listOf(throwable.code, throwable.message, throwable.details)
          } else {
            // Any other throwable is described by its simple class name, its toString text, and
            // its cause followed by the full stack trace.
            listOf(
              throwable.javaClass.simpleName,
              throwable.toString(),
              "Cause: ${throwable.cause}, Stacktrace: ${Log.getStackTraceString(throwable)}")
          }
        }
      p1.deliver(wrapped)
    }

    override fun onImageAvailable(p0: ImageSource) {
        when (kind) {
            // For kind 3, the count is raised under sink.lock, but submit runs after the lock is
            // released, so the count can change before the image is handed over.
            3 -> {
                val sink = target as FrameSink
                synchronized(sink.lock) { sink.count++ }
                sink.submit(p0)
            }
            else -> {
                val node = target as CaptureImageHandler
                try {
                    // For other kinds, acquireLatestImage may return null or throw
                    // IllegalStateException. Both outcomes are reported below as the same error
                    // with code 2.
                    val image: CapturedImage? = p0.acquireLatestImage()
                    CameraLog.d("CaptureNode", "OnImageAvailableListener: mCurrentRequest ID = ${(node.currentRequest as RequestState?)?.requestId}, image.isNull = ${image == null}")
                    if (image != null) {
                        node.processImage(image)
                    } else {
                        (node.currentRequest as RequestState?)?.let { request ->
                            val error = CameraError(2, "Failed to acquire latest image", null)
                            node.sendCaptureError(CaptureError(request.requestId, error))
                        }
                    }
                } catch (exc: IllegalStateException) {
                    (node.currentRequest as RequestState?)?.let { request ->
                        val error = CameraError(2, "Failed to acquire latest image", exc)
                        node.sendCaptureError(CaptureError(request.requestId, error))
                    }
                }
            }
        }
    }

    override fun apply() {
        // Kind is not checked here, so any adapter that reaches apply must hold a
        // ScreenFlashHolder.
        val binding = target as ScreenFlashHolder
        synchronized(binding.lock) {
            // A missing pendingListener only produces a warning. completePendingListener still
            // runs afterwards, under the same lock.
            if (binding.pendingListener == null) {
                CameraLog.w("ScreenFlashWrapper", "apply: pendingListener is null!")
            }
            binding.completePendingListener()
        }
    }

    /**
     * Permission and extras handling applies only on API 25 and above, and only when the grant
     * flag is set. Otherwise opts is passed on unchanged and may be null.
     */
    fun onCommitContent(info: InputContentEvent, flags: Int, opts: Bundle?): Boolean {
        val commitTarget = target as CommitTarget
        val sdkInt = Build.VERSION.SDK_INT
        var extras = opts
        // Flag 1 asks for a read permission grant on the content URI.
        if (sdkInt >= Build.VERSION_CODES.N_MR1 && (flags and InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            // If the permission request fails, false is returned at once, and no content is built
            // or delivered.
            try {
                (info.contentInfo as ContentInfoWrapper).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val targetInfo = (info.contentInfo as ContentInfoWrapper).unwrap() as Parcelable
            // Extras are written into a copy, or into a new Bundle when opts is null, so the
            // caller's opts bundle is left unmodified.
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", targetInfo)
        }
        val content = info.contentInfo as ContentInfoWrapper
        // The clip carries the content's description and exactly one item holding the content URI.
        val data = ClipData(content.getDescription(), ClipData.Item(content.getContentUri()))
        val builder: ContentBuilder
        // On API 31 and above the platform builder gets the clip and source through its
        // constructor. On older versions the legacy builder's fields are set directly. Both paths
        // then receive the same link URI and extras.
        if (sdkInt >= Build.VERSION_CODES.S) {
            builder = PlatformContentBuilder(data, ContentInfo.SOURCE_INPUT_METHOD)
        } else {
            val legacy = LegacyContentBuilder()
            builder = legacy
            legacy.clip = data
            legacy.source = ContentInfo.SOURCE_INPUT_METHOD
        }
        builder.setLinkUri(content.getLinkUri())
        builder.setExtras(extras)
        // True is reported only when performReceiveContent returns null. Any non-null return gives
        // false.
        return ContentCommitter.performReceiveContent(commitTarget, builder.build()) == null
    }

    /**
     * The replies for kinds 1, 19, 21, 22 to 28 and the default case use one decoding rule. A list
     * with more than one element is an error built from elements 0, 1 and 2 (for example
     * ["code","msg",null] becomes a failure with code "code"). A list of one or zero elements
     * counts as success. Anything else, including null, becomes a "channel-error" failure.
     */
    override fun onMessage(message: Any?) {
        val reply = message
        when (kind) {
            1 -> {
                // The outcome is built but not forwarded to any callback.
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply.get(0) as String
                        val message = reply.get(1) as String
                        val stacktrace = reply.get(2) as String?
                        Result.failure<Unit>(ApiException(code, message, stacktrace))
                    } else {
                        Result.success(Unit)
                    }
                } else {
                    // For kind 1, target is the channel name given to the secondary constructor,
                    // so it is cast to String here.
                    val error = "Unable to establish connection on channel: '${target as String}'."
                    Result.failure<Unit>(ApiException("channel-error",  error, ""))
                }
            }
            // Kind 15 wraps another adapter, and that inner adapter's target must be a
            // KeyEventHandler.
            15 -> {
                val adapter = target as ChannelCallbackAdapter
                // This local reply shadows the outer one. It stays false when the message is null
                // or cannot be parsed, so onHandled is always called, with false in those cases.
                var reply = false
                var error: JSONException? = null
                try {
                    if (message != null)
                        reply = (message as JSONObject).getBoolean("handled")
                } catch (e: JSONException) {
                    error = e
                }
                // A malformed JSON message is only logged, and the key event is still reported, as
                // not handled.
                if (error != null) Log.e("KeyEventChannel", "Unable to unpack JSON message: $error")
                (adapter.target as KeyEventHandler).onHandled(reply)
            }
            19 -> {
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply.get(0) as String
                        val message = reply.get(1) as String
                        val stacktrace = reply.get(2) as String?
                        (target as ErrorCallback).complete(Result.failure<Unit>(ServiceException(code, message, stacktrace)))
                    } else {
                        (target as ErrorCallback).complete(Result.success(Unit))
                    }
                } else {
                    val error = "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.PigeonInternalInstanceManager.removeStrongReference'."
                    (target as ErrorCallback).complete(Result.failure<Unit>(ServiceException("channel-error",  error, "")))
                }
                return
            }
            21 -> {
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply.get(0) as String
                        val message = reply.get(1) as String
                        val stacktrace = reply.get(2) as String?
                        (target as ServiceErrorCallback).complete(Result.failure<Unit>(ServiceException(code, message, stacktrace)))
                    } else {
                        (target as ServiceErrorCallback).complete(Result.success(Unit))
                    }
                } else {
                    val error = "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.AspectRatioStrategy.pigeon_newInstance'."
                    (target as ServiceErrorCallback).complete(Result.failure<Unit>(ServiceException("channel-error",  error, "")))
                }
                return
            }
            // These kinds differ only in the channel name used for the connection error, so they
            // share one ResultCallback branch.
            22, 23, 24, 25, 26, 28 -> {
                val binding = target as ResultCallback
                val channelName = when(kind) {
                    22 -> "dev.flutter.pigeon.camera_android_camerax.Camera.pigeon_newInstance"
                    23 -> "dev.flutter.pigeon.camera_android_camerax.Camera2CameraControl.pigeon_newInstance"
                    24 -> "dev.flutter.pigeon.camera_android_camerax.Camera2CameraInfo.pigeon_newInstance"
                    25 -> "dev.flutter.pigeon.camera_android_camerax.CameraCharacteristics.pigeon_newInstance"
                    26 -> "dev.flutter.pigeon.camera_android_camerax.CameraCharacteristicsKey.pigeon_newInstance"
                    else -> "dev.flutter.pigeon.camera_android_camerax.CameraInfo.pigeon_newInstance"
                }
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply.get(0) as String
                        val message = reply.get(1) as String
                        val stacktrace = reply.get(2) as String?
                        binding.complete(Result.failure<Unit>(ServiceException(code, message, stacktrace)))
                    } else {
                        binding.complete(Result.success(Unit))
                    }
                } else {
                    // For example, kind 24 with a null reply completes with a "channel-error"
                    // failure whose message names the kind-24 channel from the table above.
                    val error = "Unable to establish connection on channel: '$channelName'."
                    binding.complete(Result.failure<Unit>(ServiceException("channel-error",  error, "")))
                }
                return
            }
            27 -> {
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply.get(0) as String
                        val message = reply.get(1) as String
                        val stacktrace = reply.get(2) as String?
                        (target as ServiceErrorCallback).complete(Result.failure<Unit>(ServiceException(code, message, stacktrace)))
                    } else {
                        (target as ServiceErrorCallback).complete(Result.success(Unit))
                    }
                } else {
                    val error = "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraControl.pigeon_newInstance'."
                    (target as ServiceErrorCallback).complete(Result.failure<Unit>(ServiceException("channel-error",  error, "")))
                }
                return
            }
            else -> {
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply.get(0) as String
                        val message = reply.get(1) as String
                        val stacktrace = reply.get(2) as String?
                        (target as ServiceErrorCallback).complete(Result.failure<Unit>(ServiceException(code, message, stacktrace)))
                    } else {
                        (target as ServiceErrorCallback).complete(Result.success(Unit))
                    }
                } else {
                    val error = "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraIntegerRange.pigeon_newInstance'."
                    (target as ServiceErrorCallback).complete(Result.failure<Unit>(ServiceException("channel-error",  error, "")))
                }
                return
            }
        }
    }


    /**
     * The completer is stored or passed on before the method returns. The returned string only
     * labels the future; kind 0 returns null instead.
     */
    override fun attachCompleter(p0: ResultSink): Any? {
        return when (kind) {
            // Kind 0 only keeps the completer on the worker, to be completed elsewhere.
            0 -> {
                (target as BackgroundWorker).completer = p0
                null
            }
            2 -> {
                val host = target as CameraController
                // Kind 2 unbinds first. It then checks isInitialized before touching the rotation
                // tracker, so this shutdown path never creates the tracker.
                host.binder.unbind()
                if (host.rotationTrackerLazy.isInitialized()) {
                    val cameraState = host.rotationTrackerLazy.value as RotationTracker
                    // Under the tracker's lock, control is disabled, pending work is cleared and
                    // index is reset to -1, which leaves the tracker with no selected entry.
                    synchronized(cameraState.lock) {
                        cameraState.control.disable()
                        cameraState.pending.clear()
                        cameraState.index = -1
                    }
                }
                val repo = host.cameraRegistry
                val deinitFuture: ObservableFuture = synchronized(repo.lock) {
                    // With no cameras, an existing deinitFuture is reused, or an already-completed
                    // void result is used when there is none, so shutdown does not wait.
                    if (repo.cameras.isEmpty()) {
                        repo.deinitFuture ?: ImmediateResults.voidResult
                    } else {
                        // Kind 7 stores this future's completer into repo.releaseCompleter under
                        // the same lock, so the future is created at most once until deinitFuture
                        // is reset.
                        val shutdown = repo.deinitFuture ?: FutureBuilder.getFuture(ChannelCallbackAdapter(7, repo)).also {
                            repo.deinitFuture = it
                        }
                        // Cameras join releasing before any listener is attached, because
                        // with the direct executor a listener can run at once inside addListener.
                        repo.releasing.addAll(repo.cameras.values)
                        // Each camera's release completion triggers DispatchTask 20 with the
                        // registry and that camera. Because of the direct executor, it runs on
                        // whichever thread completes the release.
                        repo.cameras.values.forEach { camera ->
                            camera.release().addListener(
                                DispatchTask(20, repo, camera),
                                CameraExecutors.directExecutor()
                            )
                        }
                        // The map is cleared while the lock is still held. A later call therefore
                        // sees no cameras and takes the reuse path above.
                        repo.cameras.clear()
                        shutdown
                    }
                }
                // The listener is attached outside the registry lock. It runs DispatchTask 5 with
                // the host and this call's completer on host.executor once the deinit future
                // completes.
                deinitFuture.addListener(DispatchTask(5, host, p0), host.executor)
                "CameraX shutdownInternal"
            }
            7 -> {
                // Kind 7 is created by kind 2 through FutureBuilder.getFuture, and it stores the
                // completer under the registry lock.
                val binding = target as CameraRegistry
                synchronized(binding.lock) {
                    binding.releaseCompleter = p0
                }
                "CameraRepository-deinit"
            }
            8 -> {
                val fetcher = target as LiveObservable
                // Kind 8 does not store the completer. It posts it together with the observable to
                // the main-thread executor, and the returned label includes the current uptime in
                // milliseconds.
                CameraExecutors.mainThreadExecutor().execute(DispatchTask(24, fetcher, p0))
                "$fetcher [fetch@${SystemClock.uptimeMillis()}]"
            }
            16 -> {
                // Kind 16 stores the completer on the SettableResult, and the returned label
                // includes that object's hash code.
                val it = target as SettableResult
                it.completer = p0
                "SettableFuture hashCode: ${it.hashCode()}"
            }
            else -> {
                (target as SurfaceOutputHandle).closeCompleter = p0
                "SurfaceOutputImpl close future complete"
            }
        }
    }



}
