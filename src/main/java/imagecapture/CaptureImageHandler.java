package imagecapture;

import camera.CapturedImage;
import capture.CaptureError;

public abstract class CaptureImageHandler {
  /** The request in flight (a capture.RequestState), or null. */
  public Object currentRequest;

  public abstract void processImage(CapturedImage image);

  public abstract void sendCaptureError(CaptureError error);
}
