/*
 * Unchecked exception with a string code and a message, which getMessage also returns.
 */
package a4;

public class ValidationException extends RuntimeException {
  public final String code;
  public final String message;

  public ValidationException(String code, String message) {
    super(message);
    this.code = code;
    this.message = message;
  }
}
