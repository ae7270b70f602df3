/*
 * Holds an InstanceManager, newly created for each HostApi.
 */
package cameraxapi;

public class HostApi {
  public InstanceManager manager = new InstanceManager();
}
