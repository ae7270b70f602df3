/*
 * Holds one immutable, untyped state value.
 */
package impl;

public class StateSnapshot {
  public final Object value;

  public StateSnapshot(Object value) {
    this.value = value;
  }
}
