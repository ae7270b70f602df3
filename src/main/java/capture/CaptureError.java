/*
 * Pairs a capture request id with the CameraError that ended it.
 */
package capture;

public class CaptureError {
  public final int requestId;
  public final CameraError error;

  public CaptureError(int requestId, CameraError error) {
    this.requestId = requestId;
    this.error = error;
  }
}
