/*
 * Adapts a TaskOwner into a suspend function of a CoroutineScope that returns whatever work()
 * returns.
 */
package app.camera

import kotlinx.coroutines.CoroutineScope

class OwnerTask(private val owner: TaskOwner, unused: Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = owner.work()
}
