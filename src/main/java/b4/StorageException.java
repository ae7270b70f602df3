/*
 * Unchecked exception with a string code and a message, which getMessage also returns.
 */
package b4;

public class StorageException extends RuntimeException {
  public final String code;
  public final String message;

  public StorageException(String code, String message) {
    super(message);
    this.code = code;
    this.message = message;
  }
}
