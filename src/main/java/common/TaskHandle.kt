package common

import android.os.Handler
import app.errors.ErrorResultHandler
import capture.CameraError
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Three roles: a one-shot 30 s timeout, a scheduler that runs each task at once, and an image-save
 * callback that reports to [resultHandler]. Fields a role does not use stay null.
 */
class TaskHandle private constructor(
    @JvmField val started: AtomicBoolean?,
    @JvmField val timeoutTask: DelayedTask?,
    @JvmField val file: File?,
    @JvmField val resultHandler: ErrorResultHandler?,
) : Executor {
    constructor() : this(null, null, null, null)

    constructor(handler: Handler?, task: WorkerTask) : this(AtomicBoolean(false), DelayedTask(task), null, null)

    constructor(file: File, resultHandler: ErrorResultHandler) : this(null, null, file, resultHandler)

    override fun execute(command: Runnable) = command.run()

    fun onFailure(error: CameraError) {
        resultHandler!!.transform(Result.failure<String>(error))
    }
}
