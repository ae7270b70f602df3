/*
 * Declares a Kotlin fun interface whose one method takes a Result holding Unit or a failure.
 */
package pigeoncallbacks

fun interface ErrorCallback {
    fun complete(result: Result<Unit>)
}
