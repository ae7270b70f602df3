/*
 * Acts as a multi-purpose callback whose behaviour is picked by channelId, which is fixed at
 * construction. onSurfaceRequested answers a surface request with a Surface backed by a detached
 * SurfaceTexture sized to the request. apply does one of three things: it only checks the type of
 * its input, it converts a list of T1.WorkSpec into WorkInfo records, or it returns c0.h.b.
 * onMethodCall takes a List of arguments and runs one camera, image, list or point operation for
 * the channel. It then hands the ResultCallback either the wrapped result or an error list built
 * from the caught Throwable. attachCompleter fails the completer on every channel.
 */
package app.camera

import G.PointFactory
import G.SurfaceRequest
import capture.ImageProxy
import G.t0_2
import G.SurfaceProvider

import L1.Periodicity
import L1.WorkState
import L1.WorkInfo

import camerautil.CameraExecutors
import N2.RunSchedule

import O2.CaptureRequestKeys
import O2.ResultWrapper

import S3.ResultCallback

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CaptureRequest
import android.util.Log

import java.util.Arrays
import java.util.HashSet
import java.util.UUID

// channelId selects which behaviour each interface method performs.
class CameraMessageHandler(@JvmField val channelId: Int) : n.Mapper, concurrent.FutureResolver, SurfaceProvider, messaging.MethodCallListener {

    companion object {
         @JvmStatic
         fun createBridge(context: Context ):  H2.Bridge {
            t2.t_2.f(context)
            return H2.Bridge(context, m2.j_2())
         }
     }

     override fun onSurfaceRequested(request: SurfaceRequest) {

         // The surface size follows request.resolution, so buffers default to the requested width
         // and height. For example, a 1280×720 request gives 1280×720 buffers.
         val st = SurfaceTexture(0)
         st.setDefaultBufferSize(request.resolution.width, request.resolution.height)
         // The texture is detached from its GL context before it is wrapped, so a consumer can
         // later attach it to its own context with attachToGLContext.
         st.detachFromGLContext()
         val surface = android.view.Surface(st)
         // With the direct executor, the release task runs on whichever thread completes the
         // request. The task gets both the Surface and its SurfaceTexture.
         request.provideSurface(surface, CameraExecutors.directExecutor(), I1.SurfaceReleaseTask(1, surface, st))
     }

    /**
     * For example, on channel 10 take a spec with state ENQUEUED, intervalDuration 0 and
     * runAttemptCount 2. It gets a null Periodicity and passes false as the periodic flag to
     * RunSchedule.nextRunTime. Its first argument is true, because inside that branch the state
     * test always holds and only runAttemptCount > 0 matters.
     */
    override fun apply(input: Any?): Any? {
        // Only channels 4 and 10 have their own branches; every other channelId, including 0,
        // takes the else branch.
        when (this.channelId) {
            4 -> {
                // The cast is this branch's only effect: a non-List, non-null input throws
                // ClassCastException, and anything else returns null.
                input as List<*>?
                return null
            }
            // A null list gives null. Otherwise each entry is copied, with it.tags put into a new
            // HashSet. UUID.fromString throws IllegalArgumentException when it.id is not a valid
            // UUID string. An empty it.progress falls back to L1.Data.EMPTY, and only the first
            // element of it.progress is read. An it.intervalDuration of 0 gives null in place of a
            // Periodicity. Entries that are not ENQUEUED get Long.MAX_VALUE, and
            // RunSchedule.nextRunTime runs only for ENQUEUED entries.
            10 ->{
                // Converts each entry into a WorkInfo record.
                val specs = input as List<T1.WorkSpec>?
                return specs?.map { WorkInfo(
                    UUID.fromString(it.id),
                    it.state,
                    HashSet(it.tags),
                    it.output,
                    if(it.progress.isEmpty()) L1.Data.EMPTY else it.progress[0] as L1.Data,
                    it.runAttemptCount,
                    it.generation,
                    it.constraints,
                    it.initialDelay,
                    if(it.intervalDuration==0L) null else
                        Periodicity(
                        it.intervalDuration,
                        it.flexDuration,
                        ),
                    if(it.state!=WorkState.ENQUEUED) Long.MAX_VALUE else RunSchedule.nextRunTime(
                        it.state==WorkState.ENQUEUED && it.runAttemptCount>0, it.runAttemptCount, it.backoffPolicy,
                        it.backoffDelayDuration, it.lastEnqueueTime, it.periodCount,
                        it.intervalDuration!=0L, it.initialDelay, it.flexDuration, it.intervalDuration, it.nextScheduleTimeOverride),
                    it.stopReason
                ) }
            }
            else -> {
                // No instance of Void can exist, so this cast passes only for null; any other
                // input throws ClassCastException before c0.h.b is returned.
                input as Void?
                return c0.h.b
            }
        }

    }

    // Reads the call arguments and replies with the wrapped result, or with the error's details.
    override fun onMethodCall(message: Any?, result: ResultCallback) {
        // Every branch reads its arguments before its try block. A bad index or a wrong type is
        // therefore thrown out of onMethodCall and never reaches result. Errors inside the try are
        // caught as Throwable, including Errors. A Y3.ServiceException passes its own code, message
        // and details. Any other error passes its simple class name, its toString text, and its
        // cause with the stack trace.
        when (this.channelId) {
            // Each branch follows the same pattern: cast the arguments, run one call inside try,
            // and pass the wrapped value or the error list to result.deliver exactly once.
            12 -> {
                val args = message as List<*>
                // A message whose first element is not a G.n_2 throws ClassCastException here,
                // outside the try, so result gets nothing.
                val source = args[0] as G.n_2
                val list = try {
                    ResultWrapper.wrap(source.b())
                } catch ( ex: Throwable) {
                    // The ServiceException check is made inside the catch so that a single handler
                    // covers every Throwable.
                    if (ex is Y3.ServiceException) {
                        h4.ErrorLists.of(ex.code, ex.message, ex.details)
                    } else {
                        h4.ErrorLists.of(ex.javaClass.simpleName, ex.toString(), S3.LogStrings.concat("Cause: ", ex.cause, ", Stacktrace: ", Log.getStackTraceString(ex)))
                    }
                }
                // deliver runs after try/catch, so it gets the success and error lists by the same
                // path.
                result.deliver(list)
            }

            13 -> {
                val args = message as List<*>
                val info = args[0] as M.CameraInfo
                val list = try {
                    // The camera state is tagged CAMERA_STATE before wrapping. Channel 14 differs
                    // only in reading zoomState and tagging ZOOM_STATE.
                    ResultWrapper.wrap(Y3.TypedObservable(info.cameraState(), Y3.ObservableType.CAMERA_STATE))
                } catch ( ex: Throwable) {
                    if (ex is Y3.ServiceException) {
                        h4.ErrorLists.of(ex.code, ex.message, ex.details)
                    } else {
                        h4.ErrorLists.of(ex.javaClass.simpleName, ex.toString(), S3.LogStrings.concat("Cause: ", ex.cause, ", Stacktrace: ", Log.getStackTraceString(ex)))
                    }
                }
                result.deliver(list)            }

            14 -> {
                val args = message as List<*>
                val info = args[0] as M.CameraInfo
                val list = try {
                    ResultWrapper.wrap(Y3.TypedObservable(info.zoomState(), Y3.ObservableType.ZOOM_STATE))
                } catch ( ex: Throwable) {
                    if (ex is Y3.ServiceException) {
                        h4.ErrorLists.of(ex.code, ex.message, ex.details)
                    } else {
                        h4.ErrorLists.of(ex.javaClass.simpleName, ex.toString(), S3.LogStrings.concat("Cause: ", ex.cause, ", Stacktrace: ", Log.getStackTraceString(ex)))
                    }
                }
                result.deliver(list)            }

            // Channel 15 takes two arguments: the request options at index 0 and the camera2 key
            // at index 1.
            15 -> {
                val list = message as List<*>
                val optionsArg = list[0]
                val keyArg = list[1]
                val requestOptions = optionsArg as y.CaptureRequestOptions
                val key = keyArg as CaptureRequest.Key<*>
                val reply = try {
                    // The key is converted to an M.Option inside the try, so a failed conversion
                    // becomes an error reply rather than escaping the method.
                    val option: M.Option = CaptureRequestKeys.option(key)
                    // The second argument passed to retrieve is null.
                    ResultWrapper.wrap(requestOptions.options.retrieve(option, null))
                } catch ( ex: Throwable) {
                    if (ex is Y3.ServiceException) {
                        h4.ErrorLists.of(ex.code, ex.message, ex.details)
                    } else {
                        h4.ErrorLists.of(ex.javaClass.simpleName, ex.toString(), S3.LogStrings.concat("Cause: ", ex.cause, ", Stacktrace: ", Log.getStackTraceString(ex)))
                    }
                }
                result.deliver(reply)            }

            16 -> {
                val args = message as List<*>
                val image = args[0] as ImageProxy
                val h = try {
                     // The spread operator copies the planes array, and Arrays.asList wraps that
                     // copy in a fixed-size list before it is wrapped.
                     ResultWrapper.wrap(Arrays.asList(*image.planes()))
                } catch ( ex: Throwable) {
                    if (ex is Y3.ServiceException) {
                        h4.ErrorLists.of(ex.code, ex.message, ex.details)
                    } else {
                        h4.ErrorLists.of(ex.javaClass.simpleName, ex.toString(), S3.LogStrings.concat("Cause: ", ex.cause, ", Stacktrace: ", Log.getStackTraceString(ex)))
                    }
                }
                result.deliver(h)
            }
            17 -> {
                val args =  message as List<*>
                // A message with no element at index 0 throws IndexOutOfBoundsException here, and
                // close is never reached.
                val image = args[0] as ImageProxy
                val b = try {
                    // close runs before the reply is built. If close throws, the error reply is
                    // sent in place of ResultWrapper.wrap(null).
                    image.close()
                    ResultWrapper.wrap(null)
                } catch ( ex: Throwable) {
                    if (ex is Y3.ServiceException) {
                       h4.ErrorLists.of(ex.code, ex.message, ex.details)
                    } else {
                        h4.ErrorLists.of(ex.javaClass.simpleName, ex.toString(), S3.LogStrings.concat("Cause: ", ex.cause, ", Stacktrace: ", Log.getStackTraceString(ex)))
                    }
                }
                result.deliver(b)
            }
            18 -> {
                val messageList = message as List<*>
                // The as Long casts fail with ClassCastException when the message carries boxed
                // Integers, for example a list holding 0, 5 and items. This happens before the
                // try, so no reply is sent.
                val start = messageList.get(0) as Long
                val end = messageList.get(1) as Long
                val items = messageList.get(2) as List<*>
                val f = try {
                    // start, end and items go to n3.Lists.slice in that order, and whatever it
                    // throws becomes the error reply.
                    ResultWrapper.wrap(n3.Lists.slice(start, end, items))
                } catch (exception: Throwable) {
                    if (exception is Y3.ServiceException) {
                        h4.ErrorLists.of(exception.code, exception.message, exception.details)
                    } else {
                        h4.ErrorLists.of(exception.javaClass.simpleName, exception.toString(), S3.LogStrings.concat("Cause: ", exception.cause, ", Stacktrace: " , android.util.Log.getStackTraceString(exception)))
                    }
                }
                result.deliver(f)
            }

            19 -> {
                val messageList = message as List<*>
                val value = messageList[0] as t0_2
                val dbl = try {
                    // value.c is converted to Double inside the try, so the reply carries a
                    // Double.
                    ResultWrapper.wrap(value.c.toDouble())
                } catch (exception: Throwable) {
                    if (exception is Y3.ServiceException) {
                        h4.ErrorLists.of(exception.code, exception.message, exception.details)
                    } else {
                        h4.ErrorLists.of(exception.javaClass.simpleName, exception.toString(), S3.LogStrings.concat("Cause: ", exception.cause, ", Stacktrace: " , android.util.Log.getStackTraceString(exception)))
                    }
                }
                result.deliver(dbl)
            }
            20 -> {
                val messageList = message as List<*>
                val factoryArg = messageList[0]
                val xArg = messageList[1]
                val yArg = messageList[2]
                // x and y arrive as Double and are narrowed to Float. The third createPoint
                // argument is the constant 0.15f. For example, 0.5 and 0.25 give createPoint(0.5f,
                // 0.25f, 0.15f).
                val factory = factoryArg as PointFactory
                val x = (xArg as kotlin.Double).toFloat()
                val y = (yArg as kotlin.Double).toFloat()
                val m = try {
                    ResultWrapper.wrap(factory.createPoint(x, y, 0.15f))
                } catch (exception: Throwable) {
                    if (exception is Y3.ServiceException) {
                        h4.ErrorLists.of(exception.code, exception.message, exception.details)
                    } else {
                        h4.ErrorLists.of(exception.javaClass.simpleName, exception.toString(), S3.LogStrings.concat("Cause: ", exception.cause, ", Stacktrace: " , android.util.Log.getStackTraceString(exception)))
                    }
                }
                result.deliver(m)            }
            21 -> {
                val messageList = message as List<*>
                val factoryArg = messageList[0]
                val xArg = messageList[1]
                val yArg = messageList[2]
                // Channel 21 matches channel 20 except that the size comes from index 3. A value
                // of 0.3 becomes the nearest Float, so it is not exactly 0.3.
                val sizeArg = messageList[3]
                val factory = factoryArg as PointFactory
                val x = (xArg as kotlin.Double).toFloat()
                val y = (yArg as kotlin.Double).toFloat()
                val size = (sizeArg as kotlin.Double).toFloat()
                val m = try {
                    ResultWrapper.wrap(factory.createPoint(x, y, size))
                } catch (exception: Throwable) {
                    if (exception is Y3.ServiceException) {
                        h4.ErrorLists.of(exception.code, exception.message, exception.details)
                    } else {
                        h4.ErrorLists.of(exception.javaClass.simpleName, exception.toString(), S3.LogStrings.concat("Cause: ", exception.cause, ", Stacktrace: " , android.util.Log.getStackTraceString(exception)))
                    }
                }
                result.deliver(m)

            }
            else -> {
                val args = message as List<*>
                // Every channelId outside 12–21 lands here, including 0 from the two-argument
                // constructor. It reads a Z.b_2 and wraps its field a.
                val value = args[0] as Z.b_2
                val reply = try {
                    ResultWrapper.wrap(value.a)
                } catch (exception: Throwable) {
                    if (exception is Y3.ServiceException) {
                        h4.ErrorLists.of(exception.code, exception.message, exception.details)
                    } else {
                        h4.ErrorLists.of(exception.javaClass.simpleName, exception.toString(), S3.LogStrings.concat("Cause: ", exception.cause, ", Stacktrace: " , android.util.Log.getStackTraceString(exception)))
                    }
                }
                result.deliver(reply)

            }

        }

    }

    // Fails the completer, since expedited work needs getForegroundInfoAsync().
     override fun attachCompleter(completer: future.ResultSink): Any? {
        // channelId is never read here, so every instance fails the completer the same way.
        completer.fail(IllegalStateException("Expedited WorkRequests require a ListenableWorker to provide an implementation for`getForegroundInfoAsync()`"))
        // The completer already holds the failure when this label string is returned.
        return "default failing getForegroundInfoAsync"
    }

    /**
     * extra is discarded; only channelId is stored.
     */
    constructor(channelId: Int, extra: Any?) : this(channelId)

    /**
     * Both arguments are ignored and channelId is 0. Calls on this instance therefore take the
     * else branches of apply and onMethodCall.
     */
    constructor(receiver: z.A_2, context: i4.f_2) : this(0)

}
