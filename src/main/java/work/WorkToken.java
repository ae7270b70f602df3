/*
 * Declares an empty class with no fields or methods.
 */
package work;

public class WorkToken {}
