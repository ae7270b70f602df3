/*
 * A mutable holder for one untyped value, which is null until it is set.
 */
package v4;

public class ValueRef {
  public Object value;
}
