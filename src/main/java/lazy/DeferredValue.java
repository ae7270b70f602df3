/*
 * Declares a value that may not be ready yet, together with its getter.
 */
package lazy;

public interface DeferredValue {
  boolean isReady();

  Object getValue();
}
