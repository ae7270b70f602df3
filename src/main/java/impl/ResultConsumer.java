/*
 * Declares a consumer of one untyped value.
 */
package impl;

public interface ResultConsumer {
  void accept(Object value);
}
