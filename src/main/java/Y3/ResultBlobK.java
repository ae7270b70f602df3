/*
 * Declares an empty marker interface with no methods.
 */
package Y3;

public interface ResultBlobK {}
