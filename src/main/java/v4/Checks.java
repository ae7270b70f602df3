/*
 * Throws NullPointerException naming the expression when the value is null.
 */
package v4;

public class Checks {
  public static void checkNotNullValue(Object value, String expression) {
    if (value == null) {
      throw new NullPointerException(expression + " must not be null");
    }
  }
}
