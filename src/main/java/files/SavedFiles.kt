package files

import app.errors.ErrorResultHandler

object SavedFiles {
    /** Hands the saved file's path to [handler] as a successful Result<String>. */
    @JvmStatic
    fun publish(absolutePath: String, handler: ErrorResultHandler) {
        handler.transform(Result.success(absolutePath))
    }
}
