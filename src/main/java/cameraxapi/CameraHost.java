/*
 * Owns a HostApi, created along with the host, that holds an instance manager.
 */
package cameraxapi;

public class CameraHost {
  public HostApi api = new HostApi();
}
