/*
 * Unchecked exception carrying a code, a message and details; the message also goes to the
 * superclass, so getMessage returns it.
 */
package app.errors;

public class ApiException extends RuntimeException {
  public final String code;
  public final String message;
  public final Object details;

  public ApiException(String code, String message, Object details) {
    super(message);
    this.code = code;
    this.message = message;
    this.details = details;
  }
}
