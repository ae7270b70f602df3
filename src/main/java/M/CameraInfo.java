/*
 * Exposes a camera's state and its zoom state as untyped objects.
 */
package M;

public interface CameraInfo {
    Object cameraState();

    Object zoomState();
}
