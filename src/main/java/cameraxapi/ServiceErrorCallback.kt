/*
 * Functional interface, usable as a lambda, that reports success or failure as a Result<Unit>.
 */
package cameraxapi

fun interface ServiceErrorCallback {
    fun complete(result: Result<Unit>)
}
