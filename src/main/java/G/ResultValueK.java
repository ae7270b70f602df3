/*
 * Declares an empty marker interface with no methods to implement.
 */
package G;

public interface ResultValueK {}
