/*
 * Holds a mutable StateSnapshot result, null until it is assigned.
 */
package impl;

public class ValueHolder {
  public StateSnapshot result;
}
