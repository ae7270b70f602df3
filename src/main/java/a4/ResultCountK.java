/*
 * Declares an empty marker interface with no methods.
 */
package a4;

public interface ResultCountK {}
