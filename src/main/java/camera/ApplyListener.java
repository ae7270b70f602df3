/*
 * Declares a listener with one no-argument apply method.
 */
package camera;

public interface ApplyListener {
  void apply();
}
