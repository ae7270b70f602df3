/*
 * Declares an empty marker interface with no methods.
 */
package c0;

public interface ResultHandleK {}
