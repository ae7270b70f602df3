/*
 * Keeps the given bundle path inside a nested Settings object, created once in the constructor.
 */
package loader;

/** Knows the bundle path. */
public class BundleLoader {
  public final Settings settings;

  public BundleLoader(String bundlePath) {
    settings = new Settings(bundlePath);
  }

  public static class Settings {
    public final String bundlePath;

    /**
     * The Settings constructor is package-private, so code outside this package gets Settings only
     * through a BundleLoader.
     */
    Settings(String bundlePath) {
      this.bundlePath = bundlePath;
    }
  }
}
