/*
 * Declares a consumer that accepts a successful, untyped value.
 */
package callbacks;

public interface SuccessConsumer {
  void accept(Object value);
}
