/*
 * Appends two strings to the caller's builder and returns the builder's whole contents, including
 * anything already in it.
 */
package text;

public final class LogStrings {
  public static String join(StringBuilder builder, String first, String second) {
    return builder.append(first).append(second).toString();
  }
}
