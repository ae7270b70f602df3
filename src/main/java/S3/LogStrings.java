/*
 * Joins a, cause, b and trace in that order; any null prints as "null".
 */
package S3;

public final class LogStrings {
  public static String concat(String a, Object cause, String b, String trace) {
    return a + cause + b + trace;
  }
}
