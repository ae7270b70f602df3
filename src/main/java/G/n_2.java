/*
 * Declares one method, b, which returns an untyped Object.
 */
package G;

public interface n_2 {
    Object b();
}
