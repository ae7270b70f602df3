/*
 * Base for cursors over parcel sections. Subclasses supply copying, searching for a section key
 * and starting a section, while the three case settings stay fixed after construction.
 */
package parcel.cursor;

import collection.CaseSensitivity;

public abstract class ParcelCursor {
  protected final CaseSensitivity sectionCase;
  protected final CaseSensitivity elementCase;
  protected final CaseSensitivity keyCase;

  protected ParcelCursor(CaseSensitivity sectionCase, CaseSensitivity elementCase, CaseSensitivity keyCase) {
    this.sectionCase = sectionCase;
    this.elementCase = elementCase;
    this.keyCase = keyCase;
  }

  public abstract ParcelCursor copy();

  public abstract boolean findKey(int key);

  public abstract void startSection(int key);
}
