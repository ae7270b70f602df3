package C

import kotlinx.coroutines.sync.Mutex

class h(private val mutex: Mutex) {
    fun release() = mutex.unlock()
}
