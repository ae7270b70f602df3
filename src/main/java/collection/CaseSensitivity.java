/*
 * Takes an int mode at construction and has no fields or methods.
 */
package collection;

public class CaseSensitivity {
  public CaseSensitivity(int mode) {}
}
