/*
 * A Robolectric test that calls each handler or adapter once and prints what comes back instead of
 * asserting. It therefore fails only when a call throws or a cast does not hold. Error replies use
 * three-element lists of code, message and details, while successful channel replies are
 * one-element lists.
 */
package example

import android.os.Parcel
import android.os.StrictMode
import app.camera.CameraMessageHandler
import app.camera.DelayedCall
import app.camera.SerialGate
import app.camera.TaskOwner
import app.dispatch.BatchHolder
import app.dispatch.DispatchTask
import app.errors.ErrorResultHandler
import app.strictmode.StrictModeCompat
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parcel.cursor.ParcelSectionCursor
import pigeon.channel.ChannelCallbackAdapter
import pigeoncallbacks.ErrorCallback

/** Plays the host: one call through each of the eight files, printing what comes back. */
@RunWith(RobolectricTestRunner::class)
class ExampleHost {
    @Test
    fun run() {
        // Channel 21 with a printing callback. One success and one ServiceException failure show
        // both branches of transform.
        val handler = ErrorResultHandler(21) { println("ErrorResultHandler: $it") }
        handler.transform(Result.success("saved.jpg"))
        handler.transform(Result.failure<String>(Y3.ServiceException("busy", "camera in use", null)))

        CameraMessageHandler(19).onMethodCall(listOf(G.t0_2(2))) { println("CameraMessageHandler: $it") }

        // A three-element reply list is decoded as an error carrying code, message and details;
        // the callback prints the resulting Result.
        ChannelCallbackAdapter(19, ErrorCallback { println("ChannelCallbackAdapter: $it") })
            .onMessage(listOf("denied", "no permission", null))

        // Kind 0 hands the two-item list to the BatchHolder lambda when run is called directly on
        // this thread.
        DispatchTask(0, BatchHolder { println("DispatchTask: $it") }, arrayListOf("a", "b")).run()

        // Writes sections keyed 1, 2 and 9, with one string after each of the first two. The
        // section keyed 9 has nothing after it.
        val parcel = Parcel.obtain()
        val writer = ParcelSectionCursor(parcel)
        writer.startSection(1)
        parcel.writeString("one")
        writer.startSection(2)
        parcel.writeString("two")
        writer.startSection(9)
        // Rewinds to the start so a fresh cursor reads the same bytes from the beginning.
        // readString then shows whatever follows the position where findKey stopped.
        parcel.setDataPosition(0)
        val found = ParcelSectionCursor(parcel).findKey(2)
        println("ParcelSectionCursor: found 2 = $found, data = ${parcel.readString()}")
        parcel.recycle()

        val builder = StrictMode.VmPolicy.Builder()
        // The identity check shows whether permitUnsafeIntentLaunch hands back the very builder it
        // was given.
        println("StrictModeCompat: same builder = ${StrictModeCompat.permitUnsafeIntentLaunch(builder) === builder}")

        // runBlocking provides the coroutine scope that the suspend work override needs. The held
        // handle is released before DelayedCall is built.
        runBlocking {
            val held = SerialGate().withLock() as C.LockHandle
            println("SerialGate: holding $held")
            held.release()
            println("DelayedCall: " + DelayedCall(object : TaskOwner {
                override suspend fun work() = "done in time"
            }))
        }
    }
}
