/*
 * Checked exception that adds an int error code to a message and cause.
 */
package capture;

public class CameraError extends Exception {
  public final int code;

  public CameraError(int code, String message, Throwable cause) {
    super(message, cause);
    this.code = code;
  }
}
