package app.camera

import kotlinx.coroutines.sync.Mutex

class SerialGate {
    @JvmField
    val mutex = Mutex()

    // Waits for the mutex and returns a C.LockHandle wrapping it.
    suspend fun withLock(): Any {
        mutex.lock()
        // C.LockHandle is built only after mutex.lock() returns, never before.
        return C.LockHandle(mutex)
    }
}
