package cameraregistry;

import camera.CapturedImage;

public interface ImageSource {
  /** The newest image, or null; may throw IllegalStateException. */
  CapturedImage acquireLatestImage();
}
