/*
 * Uses ParcelSectionCursor both to write keyed sections into a Parcel and to read them back.
 * startSection begins a section under a key and closes the one before it. findKey moves the parcel
 * to the data of the section with that key. copy makes a child cursor bounded by the current
 * position, with a longer indent prefix.
 */
package tests

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parcel.cursor.ParcelSectionCursor

@RunWith(RobolectricTestRunner::class)
class ParcelSectionCursorTest {
    private fun written(): Parcel {
        val parcel = Parcel.obtain()
        val writer = ParcelSectionCursor(parcel)
        writer.startSection(1)
        parcel.writeInt(11)
        writer.startSection(2)
        parcel.writeInt(22)
        parcel.writeInt(23)
        writer.startSection(8) // closes section 2; 8 marks the end
        parcel.setDataPosition(0)
        return parcel
    }

    @Test
    fun sectionsWrittenAreFoundByKey() {
        val parcel = written()
        val reader = ParcelSectionCursor(parcel)
        assertTrue(reader.findKey(2))
        assertEquals(22, parcel.readInt())
        assertEquals(28, reader.position)
        parcel.setDataPosition(0)
        // Key 5 was never written, so a cursor started from the front reports false.
        assertFalse(ParcelSectionCursor(parcel).findKey(5))
        parcel.recycle()
    }

    @Test
    fun aHigherKeyIsFoundAfterALowerOne() {
        val parcel = Parcel.obtain()
        val writer = ParcelSectionCursor(parcel)
        writer.startSection(9)
        parcel.writeInt(99)
        writer.startSection(10)
        parcel.writeInt(100)
        writer.startSection(11)
        parcel.setDataPosition(0)
        val reader = ParcelSectionCursor(parcel)
        assertTrue(reader.findKey(9))
        // The search for 10 starts from where finding 9 left off and still succeeds.
        assertTrue(reader.findKey(10))
        assertEquals(100, parcel.readInt())
        parcel.recycle()
    }

    @Test
    fun copySpansToTheCursorPositionWithLongerPrefix() {
        val parcel = written()
        val reader = ParcelSectionCursor(parcel)
        // A copy of a cursor that has not moved keeps the same end and gets a two-space prefix.
        val fresh = reader.copy()
        assertEquals(reader.endPosition, fresh.endPosition)
        assertEquals("  ", fresh.prefix)
        assertTrue(reader.findKey(1))
        val child = reader.copy()
        // After findKey(1), a copy starts at 8 and ends at the reader's position. Each further
        // copy adds two more spaces to the prefix.
        assertEquals(8, child.startPosition)
        assertEquals(reader.position, child.endPosition)
        assertEquals("    ", child.copy().prefix)
        parcel.recycle()
    }
}
