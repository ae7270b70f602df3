package C

class h(private val gate: O4.c_2) {
    fun release() = gate.mutex.unlock()
}
