/*
 * Declares an empty marker interface with no methods.
 */
package app.errors;

public interface ResultTextK {}
