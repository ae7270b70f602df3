/*
 * Reads and writes keyed sections in a Parcel. Each section starts with an int length that covers
 * the whole section, header included, followed by an int key. Reading walks the headers forward
 * from position; writing reserves a zero length and patches it when the next section opens. copy()
 * creates a nested cursor that spans one section and is indented two more spaces.
 */
package parcel.cursor;

import text.LogStrings;

import android.os.Parcel;
import android.util.SparseIntArray;

import collection.CaseSensitivity;

public final class ParcelSectionCursor extends ParcelCursor {
  public final SparseIntArray sectionStarts = new SparseIntArray();
  public int currentKey = -1;
  public final Parcel parcel;
  public final int startPosition;
  public final int endPosition;
  public int position;
  public final String prefix;
  /**
   * A value of -1 means no header has been read yet.
   */
  public int entryKey = -1;

  public ParcelSectionCursor(Parcel parcel) {
    this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new CaseSensitivity(0), new CaseSensitivity(0), new CaseSensitivity(0));
  }

  public ParcelSectionCursor(Parcel parcel, int startPosition, int endPosition, String prefix, CaseSensitivity sectionCase, CaseSensitivity elementCase, CaseSensitivity keyCase) {
    super(sectionCase, elementCase, keyCase);
    this.parcel = parcel;
    this.startPosition = startPosition;
    this.endPosition = endPosition;
    this.position = startPosition;
    this.prefix = prefix;
  }

  /**
   * After findKey succeeds, the parcel sits just past that section's header and position sits at
   * its end, so the copy spans exactly that section's body. If nothing has been read, the copy
   * runs to endPosition.
   */
  @Override
  public final ParcelSectionCursor copy() {
    Parcel p = parcel;
    int start = p.dataPosition();
    int csrPos = (this.position == this.startPosition) ? this.endPosition : this.position;
    return new ParcelSectionCursor(
      p, start, csrPos, LogStrings.join(new StringBuilder(), prefix, "  "), sectionCase, elementCase, keyCase);
  }

  /**
   * Keys must be in ascending order, because the scan returns false once a larger key appears.
   * Example: key 1 at offset 0 with length 20, then key 3 at offset 20. findKey(2) reads key 1,
   * moves to 20, reads key 3 and returns false.
   */
  @Override
  public final boolean findKey(int key) {
    final Parcel p = parcel;
    while (position < endPosition) {
      if (entryKey == key) return true;
      if (entryKey > key) {
        return false;
      }

      p.setDataPosition(position);
      int section = p.readInt();
      entryKey = p.readInt();
      position += section;
    }
    return entryKey == key;
  }

  /**
   * startSection itself patches only the previous section's length.
   */
  @Override
  public final void startSection(int key) {
    final Parcel p = parcel;

    // write the length of the previous section, if any
    if (currentKey >= 0) {
      // Example: if the previous header is at offset 8 and the data position is now 40, the value
      // 32 is written at offset 8.
      int sz = sectionStarts.get(currentKey);
      int sizePos = sz;
      int csr = p.dataPosition();
      p.setDataPosition(sizePos);
      p.writeInt(csr - sizePos);
      p.setDataPosition(csr);
    }

    // open new section
    currentKey = key;
    sectionStarts.put(key, p.dataPosition());
    p.writeInt(0); // placeholder for section length
    p.writeInt(key);
  }
}
