/*
 * Runs an OwnerTask for owner, returning null after 3000 ms.
 */
package app.camera

import kotlinx.coroutines.withTimeoutOrNull

suspend fun DelayedCall(owner: TaskOwner): Any? {
    return withTimeoutOrNull(3000L, OwnerTask(owner, null))
}
