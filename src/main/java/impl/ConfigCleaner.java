/*
 * Holds the ConfigRegistry it works on, fixed at construction.
 */
package impl;

import common.ConfigRegistry;

public class ConfigCleaner {
  public final ConfigRegistry registry;

  public ConfigCleaner(ConfigRegistry registry) {
    this.registry = registry;
  }
}
