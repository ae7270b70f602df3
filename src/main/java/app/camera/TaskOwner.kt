/*
 * Declares one suspending unit of work that yields an untyped result.
 */
package app.camera

interface TaskOwner {
    suspend fun work(): Any?
}
