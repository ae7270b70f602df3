/*
 * Checks that SerialGate's withLock suspends a second caller until the first caller's lock handle
 * is released. runCurrent runs the pending coroutines without moving virtual time.
 */
package tests

import app.camera.SerialGate
import kotlinx.coroutines.async
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SerialGateTest {
    @Test
    fun holdsASecondCallerUntilReleased() = runTest {
        val gate = SerialGate()
        val first = gate.withLock() as C.LockHandle
        val second = async { gate.withLock() }
        runCurrent()
        assertFalse(second.isCompleted)
        first.release()
        runCurrent()
        assertTrue(second.isCompleted)
    }
}
