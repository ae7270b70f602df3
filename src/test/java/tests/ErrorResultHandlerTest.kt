/*
 * Checks how ErrorResultHandler turns a Result into a single reply list for its kind. A success
 * becomes a one-element list of the value, except for kind 3, which replies with null. Known
 * exception types become code, message and detail. Any other throwable becomes its simple name,
 * its toString and a cause-and-stacktrace text.
 */
package tests

import a4.ResultItemK
import a4.ValidationException
import app.errors.ApiException
import app.errors.ErrorResultHandler
import app.errors.ResultTextK
import b4.StorageException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ErrorResultHandlerTest {
    /**
     * Runs transform, checks that it returns Unit and delivers exactly one reply, and unwraps that
     * reply as a list.
     */
    private fun replies(kind: Int, result: Result<Any?>): List<Any?> {
        val got = mutableListOf<Any?>()
        assertEquals(Unit, ErrorResultHandler(kind, { got.add(it) }).transform(result))
        assertEquals(1, got.size)
        return got[0] as List<*>
    }

    @Test
    fun eachFamilyRepliesWithItsValueOrItsErrorFields() {
        val text = object : ResultTextK {}
        assertEquals(listOf(text), replies(9, Result.success(text)))
        // Kind 3 drops the success value and replies with a single null.
        assertEquals(listOf(null), replies(3, Result.success("dropped")))
        assertEquals(listOf("c", "m", "d"), replies(9, Result.failure(ApiException("c", "m", "d"))))
        val value = object : G.ResultValueK {}
        assertEquals(listOf(value), replies(16, Result.success(value)))
        assertEquals(listOf(7L), replies(19, Result.success(7L)))
        // The third slot keeps whatever the exception carries, here the Int 4.
        assertEquals(listOf("c", "m", 4), replies(16, Result.failure(Y3.ServiceException("c", "m", 4))))
        val item = object : ResultItemK {}
        assertEquals(listOf(item), replies(25, Result.success(item)))
        // These exceptions carry no detail, so the third slot is null. Kind -1 still maps
        // StorageException this way.
        assertEquals(listOf("c", "m", null), replies(25, Result.failure(ValidationException("c", "m"))))
        // Kind 99 passes a list success through as the single element.
        assertEquals(listOf(listOf(1, 2)), replies(99, Result.success(listOf(1, 2))))
        assertEquals(listOf("c", "m", null), replies(-1, Result.failure(StorageException("c", "m"))))
    }

    @Test
    fun otherErrorsGiveNameTextAndTrace() {
        // Kinds 0, 15, 24 and 99 all give the same three-part form for an exception outside the
        // known types.
        for (kind in intArrayOf(0, 15, 24, 99)) {
            val reply = replies(kind, Result.failure(IllegalStateException("closed")))
            assertEquals("IllegalStateException", reply[0])
            assertEquals("java.lang.IllegalStateException: closed", reply[1])
            assertTrue((reply[2] as String).startsWith("Cause: null, Stacktrace: java.lang.IllegalStateException: closed"))
        }
    }

    /**
     * Kind 8 casts the success value to its own type, so an Int fails with ClassCastException
     * before anything is delivered.
     */
    @Test
    fun aSuccessOfTheWrongTypeDeliversNothing() {
        val got = mutableListOf<Any?>()
        try {
            ErrorResultHandler(8, { got.add(it) }).transform(Result.success(5))
            fail()
        } catch (expected: ClassCastException) {
            assertTrue(got.isEmpty())
        }
    }
}
