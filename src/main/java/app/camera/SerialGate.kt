package app.camera

class SerialGate {
    @JvmField
    val mutex = O4.c_2()

    // Waits for the mutex and returns a C.h wrapping it.
    suspend fun withLock(): Any {
        mutex.e()
        // C.h is built only after mutex.e() returns, never before.
        return C.h(mutex)
    }
}
