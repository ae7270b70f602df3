/*
 * Tests CameraMessageHandler by channel number. Each test builds a handler with a channel id and
 * calls onMethodCall, apply or a more specific method. The call helper requires exactly one reply
 * per call and returns that reply as a list. Success replies wrap the value in a one-element list;
 * failures become a three-element list. The TrackedTexture shadow gives the surface test a release
 * state it can observe.
 */
package tests

import android.graphics.SurfaceTexture
import android.hardware.camera2.CaptureRequest
import android.util.Size
import app.camera.CameraMessageHandler
import capture.ImageProxy
import future.ResultSink
import L1.WorkState
import L1.WorkInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowSurfaceTexture
import java.util.UUID

// Legacy graphics keeps no release state for SurfaceTexture; this records it.
@Implements(SurfaceTexture::class)
class TrackedTexture : ShadowSurfaceTexture() {
    private var released = false
    /**
     * Robolectric routes release and isReleased to these overrides for every SurfaceTexture in a
     * test that lists this shadow. The surface test reads isReleased after stopUsing.
     */
    @Implementation protected fun release() { released = true }
    @Implementation protected fun isReleased() = released
}

@RunWith(RobolectricTestRunner::class)
class CameraMessageHandlerTest {
    /**
     * Spreads the arguments into one list and collects every reply. The size check makes a handler
     * that replies twice, or never, fail the test.
     */
    private fun call(channel: Int, vararg args: Any?): List<*> {
        val got = mutableListOf<Any?>()
        CameraMessageHandler(channel).onMethodCall(listOf(*args)) { got.add(it) }
        assertEquals(1, got.size)
        return got[0] as List<*>
    }

    /**
     * Each b() call runs the lambda again, so a lambda that throws makes b() throw, which the
     * error-reply test depends on.
     */
    private fun source(value: () -> Any?) = object : G.n_2 { override fun b() = value() }

    @Test
    @Config(shadows = [TrackedTexture::class])
    fun surfaceRequestGetsSurfaceDirectExecutorAndReleaseCallback() {
        // Channel 0 answers a 640x480 request with a valid surface, an executor and a kind-1
        // completion holding that same surface.
        val request = G.SurfaceRequest(Size(640, 480))
        CameraMessageHandler(0).onSurfaceRequested(request)
        assertTrue(request.surface.isValid)
        var ran = false
        // ran is already true right after execute returns, so the executor runs the task on the
        // calling thread.
        request.executor.execute { ran = true }
        assertTrue(ran)
        assertEquals(1, request.onDone.kind)
        assertSame(request.surface, request.onDone.surface)
        // stopUsing must both invalidate the surface and release the texture through the shadow.
        request.stopUsing()
        assertFalse(request.surface.isValid)
        assertTrue(request.onDone.texture.isReleased)
    }

    @Test
    fun channel10MapsRowsToStatusRecords() {
        // The periodic row's expected nextRunTime is lastEnqueueTime plus initialDelay plus
        // interval minus flex: 5,000 + 60,000 + (900,000 − 300,000) = 665,000.
        val uuid = UUID.randomUUID()
        val data = L1.Data(mapOf("done" to 3))
        val periodic = T1.WorkSpec().apply {
            id = uuid.toString(); state = WorkState.ENQUEUED; tags = listOf("tag"); progress = listOf(data)
            initialDelay = 60_000; intervalDuration = 900_000; flexDuration = 300_000; lastEnqueueTime = 5_000
        }
        // This row sets no periodic fields. Its status is expected to carry Data.EMPTY as
        // progress, a null periodicity and Long.MAX_VALUE as nextRunTime.
        val running = T1.WorkSpec().apply { id = uuid.toString(); state = WorkState.RUNNING; runAttemptCount = 2 }
        // Uses the shared channel-10 handler from SpecMappers rather than a new one.
        val handler = model.SpecMappers.defaultHandler
        val out = handler.apply(listOf(periodic, running)) as List<*>
        val first = out[0] as WorkInfo
        assertEquals(uuid, first.id)
        assertEquals(hashSetOf("tag"), first.tags)
        assertSame(data, first.progress)
        assertEquals(900_000L, first.periodicity.interval)
        assertEquals(300_000L, first.periodicity.flex)
        assertEquals(5_000L + 60_000 + 600_000, first.nextRunTime)
        val second = out[1] as WorkInfo
        assertEquals(2, second.runAttemptCount)
        assertSame(L1.Data.EMPTY, second.progress)
        assertNull(second.periodicity)
        assertEquals(Long.MAX_VALUE, second.nextRunTime)
        // A null row list maps to null, not to an empty list.
        assertNull(handler.apply(null))
        // An id that is not a UUID string makes apply throw IllegalArgumentException instead of
        // skipping the row.
        val bad = T1.WorkSpec().apply { id = "not-a-uuid"; state = WorkState.ENQUEUED }
        assertThrows(IllegalArgumentException::class.java) { handler.apply(listOf(bad)) }
    }

    @Test
    fun otherApplyChannels() {
        // Channel 4 maps a list to null and throws ClassCastException for a String. Channel 3
        // returns the c0.h.b instance for null and also rejects a String.
        assertNull(CameraMessageHandler(4).apply(listOf(1)))
        assertThrows(ClassCastException::class.java) { CameraMessageHandler(4).apply("x") }
        assertSame(c0.h.b, CameraMessageHandler(3).apply(null))
        assertThrows(ClassCastException::class.java) { CameraMessageHandler(3).apply("x") }
    }

    @Test
    fun cameraInfoChannels() {
        // Channel 12 replies with whatever the source's b() returns.
        assertEquals(listOf("value"), call(12, source { "value" }))
        val states = Any()
        val zoom = Any()
        // Channels 13 and 14 wrap cameraState and zoomState respectively in a TypedObservable
        // tagged with the matching ObservableType.
        val info = object : M.CameraInfo { override fun cameraState() = states; override fun zoomState() = zoom }
        val camera = call(13, info)[0] as Y3.TypedObservable
        assertSame(states, camera.observable)
        assertSame(Y3.ObservableType.CAMERA_STATE, camera.type)
        val zoomed = call(14, info)[0] as Y3.TypedObservable
        assertSame(zoom, zoomed.observable)
        assertSame(Y3.ObservableType.ZOOM_STATE, zoomed.type)
    }

    @Test
    fun optionAndImageChannels() {
        val options = y.CaptureRequestOptions()
        // The AE mode key is set to 1 through the converted option key. A key that was never set,
        // such as AF mode, replies with a null value rather than an error.
        options.options[O2.CaptureRequestKeys.option(CaptureRequest.CONTROL_AE_MODE)] = 1
        assertEquals(listOf(1), call(15, options, CaptureRequest.CONTROL_AE_MODE))
        assertEquals(listOf(null), call(15, options, CaptureRequest.CONTROL_AF_MODE))
        var closed = false
        // The fake records close. Channel 16 replies with the planes as a list and leaves the
        // image open, while channel 17 replies null and closes it.
        val image = object : ImageProxy {
            override fun close() { closed = true }
            override fun planes(): Array<Any> = arrayOf("plane0", "plane1")
        }
        assertEquals(listOf(listOf("plane0", "plane1")), call(16, image))
        assertFalse(closed)
        assertEquals(listOf(null), call(17, image))
        assertTrue(closed)
    }

    @Test
    fun valueChannels() {
        // Channel 18 slices from index 1 inclusive to 3 exclusive, so a, b, c, d gives b, c.
        assertEquals(listOf(listOf("b", "c")), call(18, 1L, 3L, listOf("a", "b", "c", "d")))
        assertEquals(listOf(2.0), call(19, G.t0_2(2)))
        // Channels 0 and 22 both reply with the string held by Z.b_2.
        assertEquals(listOf("zoom"), call(0, Z.b_2("zoom")))
        assertEquals(listOf("zoom"), call(22, Z.b_2("zoom")))
    }

    @Test
    fun pointChannels() {
        // With only x and y, channel 20 uses a size of 0.15f. Channel 21 takes the size as a third
        // argument. The doubles arrive as floats.
        val fixed = call(20, G.PointFactory(), 0.25, 0.5)[0] as G.PointFactory.Point
        assertEquals(listOf(0.25f, 0.5f, 0.15f), listOf(fixed.x, fixed.y, fixed.size))
        val sized = call(21, G.PointFactory(), 0.75, 0.1, 0.3)[0] as G.PointFactory.Point
        assertEquals(listOf(0.75f, 0.1f, 0.3f), listOf(sized.x, sized.y, sized.size))
    }

    @Test
    fun errorReplies() {
        // A ServiceException is passed through as code, message and details, with details here the
        // Int 5.
        assertEquals(listOf("c", "m", 5), call(12, source { throw Y3.ServiceException("c", "m", 5) }))
        val error = IllegalStateException("boom", RuntimeException("root"))
        // Any other throwable gives its simple class name, its toString, and "Cause: " plus the
        // cause's toString followed by the full stack trace string.
        val reply = call(12, source { throw error })
        assertEquals("IllegalStateException", reply[0])
        assertEquals("java.lang.IllegalStateException: boom", reply[1])
        assertEquals("Cause: java.lang.RuntimeException: root, Stacktrace: " + android.util.Log.getStackTraceString(error), reply[2])
    }

    @Test
    fun attachCompleterFailsTheSink() {
        // complete throws, so any successful completion fails the test; fail records the error for
        // the checks below.
        var failed: Throwable? = null
        val sink = object : ResultSink {
            override fun complete(value: Any?) = throw AssertionError("completed")
            override fun fail(error: Throwable) { failed = error }
        }
        // Channel 5 returns its tag string at once and has already failed the sink with an
        // IllegalStateException whose message begins "Expedited WorkRequests require".
        assertEquals("default failing getForegroundInfoAsync", CameraMessageHandler(5).attachCompleter(sink))
        assertTrue(failed is IllegalStateException)
        assertTrue(failed!!.message!!.startsWith("Expedited WorkRequests require"))
    }

    @Test
    fun createBridgeUsesTheContext() {
        // createBridge keeps the exact Context it was given, checked by identity.
        val context = RuntimeEnvironment.getApplication()
        val bridge = CameraMessageHandler.createBridge(context)
        assertSame(context, bridge.context)
    }
}
