/*
 * Declares an empty class with no fields or methods.
 */
package output;

public class OutputResults {}
