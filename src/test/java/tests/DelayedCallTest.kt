/*
 * Checks that DelayedCall returns the owner's work result when the work ends within its limit and
 * null when it runs past it. runTest's virtual clock skips the delays.
 */
package tests

import app.camera.DelayedCall
import app.camera.TaskOwner
import kotlinx.coroutines.delay
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DelayedCallTest {
    private fun owner(millis: Long) = object : TaskOwner {
        override suspend fun work(): Any? {
            delay(millis)
            return "done"
        }
    }

    @Test
    fun givesTheResultWithinThreeSecondsElseNull() = runTest {
        // 2999 ms is just under three seconds and 3001 ms just over, so together the two calls pin
        // the limit between them.
        assertEquals("done", DelayedCall(owner(2999)))
        assertNull(DelayedCall(owner(3001)))
    }
}
