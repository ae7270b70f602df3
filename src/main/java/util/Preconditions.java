/*
 * Throws IllegalStateException carrying the message when the condition is false; the message comes
 * first.
 */
package util;

public final class Preconditions {
  public static void checkState(String message, boolean condition) {
    if (!condition) {
      throw new IllegalStateException(message);
    }
  }
}
