/*
 * Callback type built from a CameraHost, with no state of its own.
 */
package cameraxapi;

public class CameraHostCallback {
  public CameraHostCallback(CameraHost host) {}
}
