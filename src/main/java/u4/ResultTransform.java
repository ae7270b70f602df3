/*
 * Declares a one-method interface that maps one untyped value to another.
 */
package u4;

public interface ResultTransform {
  Object transform(Object value);
}
