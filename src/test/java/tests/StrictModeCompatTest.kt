/*
 * Checks that StrictModeCompat.permitUnsafeIntentLaunch returns the same VmPolicy.Builder it was
 * given, so calls can chain, and that the builder still builds a policy.
 */
package tests

import android.os.StrictMode
import app.strictmode.StrictModeCompat
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StrictModeCompatTest {
    @Test
    fun permitsUnsafeIntentLaunchOnTheSameBuilder() {
        val builder = StrictMode.VmPolicy.Builder()
        assertSame(builder, StrictModeCompat.permitUnsafeIntentLaunch(builder))
        assertNotNull(builder.build())
    }
}
