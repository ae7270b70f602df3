package O4

import kotlinx.coroutines.sync.Mutex

class c_2 {
    @JvmField
    val mutex = Mutex()

    suspend fun e() = mutex.lock()
}
