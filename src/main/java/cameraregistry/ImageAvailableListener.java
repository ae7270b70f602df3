/*
 * Declares the callback that is called with an ImageSource.
 */
package cameraregistry;

public interface ImageAvailableListener {
  void onImageAvailable(ImageSource source);
}
