/*
 * Lets a holder unlock a coroutine Mutex later; kotlinx throws IllegalStateException if the mutex
 * is not locked.
 */
package C

import kotlinx.coroutines.sync.Mutex

class LockHandle(private val mutex: Mutex) {
    fun release() = mutex.unlock()
}
