/*
 * Tests ChannelCallbackAdapter, whose first constructor argument selects the behaviour for the
 * target passed second. The tests cover reply decoding into Result or ServiceException, futures
 * built through FutureBuilder with the adapter as resolver, and forwarding to camera, capture,
 * flash, input and result targets. The host helper builds a CameraController whose executor,
 * registry and presence state are fully controlled, so the shutdown tests can release cameras step
 * by step and then inspect the teardown.
 */
package tests

import Y3.ServiceException
import android.content.ClipDescription
import android.net.Uri
import android.os.HandlerThread
import android.os.Looper
import android.view.ContentInfo
import android.view.inputmethod.InputContentInfo
import camera.CapturedImage
import camera.FrameSink
import cameraregistry.ImageSource
import cameraxapi.CameraHost
import cameraxapi.CameraHostCallback
import cameraxapi.InstanceManager
import capture.CameraController
import capture.CaptureError
import capture.RequestState
import capture.SerialExecutor
import contentcompat.ContentInfoWrapper
import dev.fluttercommunity.workmanager.BackgroundWorker
import flash.ScreenFlashHolder
import futuresimpl.BasicFuture
import imagecapture.CaptureImageHandler
import impl.CameraInfoSource
import impl.CameraRegistry
import impl.CameraUnit
import impl.StateSnapshot
import inputcontent.InputContentEvent
import lazy.DeferredValue
import observable.LiveObservable
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import pigeon.channel.ChannelCallbackAdapter
import pigeonapi.ChannelOwner
import pipe.IdCache
import pipe.PresenceSource
import presence.PresenceState
import support.FutureBuilder
import surface.SettableResult
import surface.SurfaceOutputHandle
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ChannelCallbackAdapterTest {
    /**
     * Passes the block a sink that stores the last value it receives. If the block never calls the
     * sink, the result is null and the callers' !! fails.
     */
    private fun <T> captured(block: ((T) -> Unit) -> Unit): T? {
        var got: T? = null
        block { got = it }
        return got
    }

    /**
     * Casts the Result's exception to ServiceException. A success, or any other exception type,
     * makes the cast throw and fails the test.
     */
    private fun failure(r: Result<Unit>?) = r!!.exceptionOrNull() as ServiceException

    // reply decoding
    @Test fun emptyReplyListIsSuccess() {
        // A one-element list holding null counts as success.
        val r = captured<Result<Unit>> { sink -> ChannelCallbackAdapter(19, pigeoncallbacks.ErrorCallback(sink)).onMessage(listOf(null)) }
        assertTrue(r!!.isSuccess)
    }

    @Test fun errorReplyCarriesCodeMessageDetails() {
        // A three-element reply becomes a ServiceException whose code, message and details are its
        // elements, in that order.
        val r = captured<Result<Unit>> { sink -> ChannelCallbackAdapter(24, cameraxapi.ResultCallback(sink)).onMessage(listOf("code", "msg", "details")) }
        val e = failure(r)
        assertEquals(listOf("code", "msg", "details"), listOf(e.code, e.message, e.details))
    }

    @Test fun noReplyIsChannelError() {
        // A null reply means no answer came back. It becomes code "channel-error", a message
        // naming the channel and empty details.
        val r = captured<Result<Unit>> { sink -> ChannelCallbackAdapter(21, cameraxapi.ServiceErrorCallback(sink)).onMessage(null) }
        val e = failure(r)
        assertEquals("channel-error", e.code)
        assertEquals("Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.AspectRatioStrategy.pigeon_newInstance'.", e.message)
        assertEquals("", e.details)
    }

    @Test fun namedChannelReplyIsDecodedAndDropped() {
        // This checks only that a named-channel adapter decodes a null reply and an error reply
        // without throwing; nothing is asserted.
        val adapter = ChannelCallbackAdapter(ChannelOwner(), "ch")
        adapter.onMessage(null)
        adapter.onMessage(listOf("c", "m", null))
    }

    @Test fun keyEventReplyReachesHandler() {
        val got = mutableListOf<Boolean>()
        // The outer kind-15 adapter reads "handled" from the JSON and passes it to the inner
        // kind-0 adapter. A null reply arrives as false.
        val adapter = ChannelCallbackAdapter(15, ChannelCallbackAdapter(0, keyevent.KeyEventHandler { got += it }))
        adapter.onMessage(JSONObject("{\"handled\": true}"))
        adapter.onMessage(null)
        assertEquals(listOf(true, false), got)
    }

    /**
     * release returns this camera's own future, so the test decides when each release finishes.
     * info throws if it is ever called.
     */
    class Cam : CameraUnit {
        val released = BasicFuture()
        override fun info(): CameraInfoSource = error("unused")
        override fun release() = released
    }

    /**
     * The presence state's DeferredValue is never ready. The binder does nothing, and the rotation
     * tracker throws if it is built. The direct executor runs work inline, and the cameras are
     * registered under ids 0, 1 and so on.
     */
    private fun host(vararg cams: Cam) = CameraController().apply {
        presence = PresenceState(IdCache(), PresenceSource(), object : DeferredValue {
            override fun isReady() = false
            override fun getValue() = null
        })
        binder = capture.Binder {}
        // A later check requires this lazy value to stay unbuilt, so shutdown must never touch the
        // rotation tracker.
        rotationTrackerLazy = lazy { error("never built") }
        executor = camerautil.CameraExecutors.directExecutor()
        cams.forEachIndexed { i, c -> cameraRegistry.cameras[i] = c }
    }

    @Test fun shutdownWaitsForEveryCameraThenTearsDown() {
        val a = Cam(); val b = Cam()
        val host = host(a, b).apply {
            // A SerialExecutor replaces the direct one here so the test can wait for its pool to
            // terminate as part of shutdown.
            executor = SerialExecutor()
            handlerThread = HandlerThread("cam").apply { start() }
        }
        // Kind 2 starts shutdown while the future is being built. The registry is emptied at once,
        // and every camera waits in releasing until its future completes.
        val f = FutureBuilder.getFuture(ChannelCallbackAdapter(2, host)) as BasicFuture
        assertEquals("CameraX shutdownInternal", f.tag)
        assertTrue(host.cameraRegistry.cameras.isEmpty())
        // After a finishes releasing, only b is still pending, so the shutdown future cannot
        // complete yet.
        a.released.complete(null)
        assertEquals(setOf(b), host.cameraRegistry.releasing)
        assertFalse(f.done)
        b.released.complete(null)
        val pool = (host.executor as SerialExecutor).delegate
        // Waits up to five seconds for the pool to stop, so the later checks see the finished
        // teardown.
        assertTrue(pool.awaitTermination(5, TimeUnit.SECONDS))
        assertTrue(f.done)
        assertNull(f.failure)
        assertTrue(host.cameraRegistry.releasing.isEmpty())
        assertNull(host.cameraRegistry.deinitFuture)
        // After teardown, presence is stopped, the id cache is emptied and marked inactive, and
        // the handler thread has ended.
        assertTrue(host.presence.stopped.get())
        assertTrue(host.presence.idCache.entries.isEmpty() && !host.presence.idCache.active)
        host.handlerThread.join(5000)
        assertFalse(host.handlerThread.isAlive)
        assertFalse(host.rotationTrackerLazy.isInitialized())
    }

    @Test fun shutdownWithoutCamerasCompletesAtOnce() {
        // With no cameras there is nothing to wait for, so the future is already done when
        // getFuture returns.
        val host = host()
        val f = FutureBuilder.getFuture(ChannelCallbackAdapter(2, host)) as BasicFuture
        assertTrue(f.done)
        assertTrue(host.presence.stopped.get())
    }

    @Test fun fetchGivesLiveValueOrFails() {
        val obs = LiveObservable()
        // Kind 8 reads the live value through the main looper, so the future stays open until that
        // looper is idled. With no value set yet, it fails with the message shown.
        val empty = FutureBuilder.getFuture(ChannelCallbackAdapter(8, obs)) as BasicFuture
        assertFalse(empty.done)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Observable has not yet been initialized with a value.", empty.failure!!.message)
        obs.liveData.setValue(StateSnapshot("open"))
        // Once the value is set, the future resolves to the snapshot's state. Its tag begins with
        // the observable's toString followed by " [fetch@".
        val live = FutureBuilder.getFuture(ChannelCallbackAdapter(8, obs)) as BasicFuture
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("open", live.value)
        assertTrue((live.tag as String).startsWith("$obs [fetch@"))
    }

    @Test fun completerLandsInItsFieldWithTag() {
        val worker = BackgroundWorker(null, emptyMap())
        val registry = CameraRegistry()
        val settable = SettableResult()
        val output = SurfaceOutputHandle()
        // Each kind stores the new future in its target's completer field. The tags returned are
        // null for the worker, fixed strings for the registry and output, and a string with the
        // SettableResult's hashCode.
        val tags = listOf(0 to worker, 7 to registry, 16 to settable, 30 to output).map { (kind, target) ->
            val f = FutureBuilder.getFuture(ChannelCallbackAdapter(kind, target)) as BasicFuture
            assertSame(f, when (kind) { 0 -> worker.completer; 7 -> registry.releaseCompleter; 16 -> settable.completer; else -> output.closeCompleter })
            f.tag
        }
        assertEquals(listOf(null, "CameraRepository-deinit", "SettableFuture hashCode: ${settable.hashCode()}", "SurfaceOutputImpl close future complete"), tags)
    }

    @Test fun removeInstanceRepliesOnce() {
        // A successful removal drops instance 5 and replies with null. When the manager throws a
        // ServiceException, the reply is that exception's code, message and details. Exactly two
        // replies across two calls shows each call replies once.
        val host = CameraHost().apply { api.manager.instances[5L] = "camera" }
        val replies = mutableListOf<Any?>()
        ChannelCallbackAdapter(0, host).onMethodCall(listOf(5L), S3.ResultCallback { replies += it })
        assertFalse(host.api.manager.instances.containsKey(5L))
        host.api.manager = object : InstanceManager() {
            override fun remoteSinglePlayerDestroy(id: Long?, callback: CameraHostCallback?) = throw ServiceException("c", "m", "d")
        }
        ChannelCallbackAdapter(0, host).onMethodCall(listOf(5L), S3.ResultCallback { replies += it })
        assertEquals(listOf(listOf(null), listOf("c", "m", "d")), replies)
    }

    @Test fun frameSinkCountsThenTakesSource() {
        // The sink sees a count of 1 together with the same source, so the count is incremented
        // before submit is called.
        val source = ImageSource { null }
        val sink = object : FrameSink() {
            var seen: Pair<Int, ImageSource>? = null
            override fun submit(s: ImageSource) { seen = count to s }
        }
        ChannelCallbackAdapter(3, sink).onImageAvailable(source)
        assertEquals(1 to source, sink.seen)
    }

    @Test fun captureNodeGetsImageOrError() {
        val image = object : CapturedImage {}
        val images = mutableListOf<CapturedImage>(); val errors = mutableListOf<CaptureError>()
        val node = object : CaptureImageHandler() {
            override fun processImage(i: CapturedImage) { images += i }
            override fun sendCaptureError(e: CaptureError) { errors += e }
        }
        // Request id 7 is active. A non-null image goes to processImage, while a null image
        // becomes one CaptureError with id 7 and error code 2.
        node.currentRequest = RequestState(7)
        ChannelCallbackAdapter(0, node).onImageAvailable { image }
        ChannelCallbackAdapter(0, node).onImageAvailable { null }
        assertEquals(listOf(image), images)
        assertEquals(7, errors.single().requestId)
        assertEquals(2, errors.single().error.code)
    }

    @Test fun applyCompletesPendingFlashListener() {
        var ran = false
        // Kind 0's apply runs the pending flash listener and then clears it to null.
        val holder = ScreenFlashHolder().apply { pendingListener = Runnable { ran = true } }
        ChannelCallbackAdapter(0, holder).apply()
        assertTrue(ran)
        assertNull(holder.pendingListener)
    }

    /**
     * Wraps an InputContentInfo with a content URI, an image/png description and a link URI. With
     * fail set, requestPermission throws SecurityException.
     */
    private fun event(fail: Boolean = false) = InputContentEvent(object : ContentInfoWrapper(
        InputContentInfo(Uri.parse("content://a/b"), ClipDescription("d", arrayOf("image/png")), Uri.parse("https://a/b"))) {
        override fun requestPermission() { if (fail) throw SecurityException("no") else super.requestPermission() }
    })

    @Test fun commitContentTrueOnlyWhenAllTaken() {
        var payload: ContentInfo? = null
        // Returning null from the target means nothing was left over, so the commit reports true.
        // The payload keeps source 2, the clip URI, the link URI and the original info in its
        // extras.
        val takesAll = input.CommitTarget { payload = it as ContentInfo; null }
        assertTrue(ChannelCallbackAdapter(0, takesAll).onCommitContent(event(), 1, null))
        assertEquals(2, payload!!.source)
        assertEquals(Uri.parse("content://a/b"), payload!!.clip.getItemAt(0).uri)
        assertEquals(Uri.parse("https://a/b"), payload!!.linkUri)
        assertTrue(payload!!.extras!!.containsKey("androidx.core.view.extra.INPUT_CONTENT_INFO"))
        // This call passes flags 0 and a target that returns the payload unchanged, and it gets
        // false.
        assertFalse(ChannelCallbackAdapter(0, input.CommitTarget { it }).onCommitContent(event(), 0, null))
    }

    @Test fun commitContentFalseWhenPermissionFails() {
        var reached = false
        val target = input.CommitTarget { reached = true; null }
        // Flags 1 is the platform's read-URI-permission grant flag, so requestPermission runs and
        // throws. The commit then reports false without ever reaching the target.
        assertFalse(ChannelCallbackAdapter(0, target).onCommitContent(event(fail = true), 1, null))
        assertFalse(reached)
    }

    @Test fun resultReachesItsConsumer() {
        val got = mutableListOf<Any?>()
        // Kinds 11 and 12 with ResultConsumer, and kind 0 with SuccessConsumer, each pass the
        // value straight through in call order.
        ChannelCallbackAdapter(11, impl.ResultConsumer { got += "11:$it" }).onResult("a")
        ChannelCallbackAdapter(12, impl.ResultConsumer { got += "12:$it" }).onResult("b")
        ChannelCallbackAdapter(0, callbacks.SuccessConsumer { got += "0:$it" }).onResult("c")
        assertEquals(listOf("11:a", "12:b", "0:c"), got)
    }

    @Test fun credentialResultsReachStandIn() {
        // Kinds 9 and 10 with credential targets each write exactly one log entry under the tag
        // that is counted below.
        ChannelCallbackAdapter(9, object : credentials.CredentialCallback {}).onResult("x")
        ChannelCallbackAdapter(10, object : credentials.CredentialHandler {}).onResult("y")
        assertEquals(2, ShadowLog.getLogsForTag("CredProviderStandIn").size)
    }
}
