/*
 * Stores a kotlin.Result in a form Java can use: a success keeps its value directly, and a failure
 * keeps its exception in a private Failure box. Static helpers test and unpack that stored form.
 */
package app.errors.interop

/** A Java-callable view of one kotlin.Result, whose own members Java cannot name. */
class Result private constructor(private val stored: Any?) {
    private class Failure(@JvmField val error: Throwable)

    fun unbox_impl(): Any? = stored

    companion object {
        @JvmStatic
        fun of(value: Any?): Result {
            val result = value as kotlin.Result<*>
            // For example, a failure with an IOException stores Failure(that exception), while
            // success(null) stores null, for which isFailure_impl is false and
            // exceptionOrNull_impl is null.
            return Result(result.exceptionOrNull()?.let(::Failure) ?: result.getOrNull())
        }

        @JvmStatic
        fun exceptionOrNull_impl(stored: Any?): Throwable? = (stored as? Failure)?.error

        @JvmStatic
        fun isFailure_impl(stored: Any?): Boolean = stored is Failure
    }
}
