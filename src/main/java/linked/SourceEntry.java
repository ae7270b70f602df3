/*
 * Doubly linked node with a fixed key and value and mutable next and previous links.
 */
package linked;

public class SourceEntry {
  public final Object key;
  public final Object value;
  public SourceEntry next;
  public SourceEntry previous;

  public SourceEntry(Object key, Object value) {
    this.key = key;
    this.value = value;
  }
}
