/*
 * Names a config entry; without an equals override, keys match only by identity.
 */
package capture;

public class ConfigKey {
  public final String name;

  public ConfigKey(String name) {
    this.name = name;
  }
}
