/*
 * Declares an empty class with no fields or methods.
 */
package z;

public class A_2 {}
