/*
 * Static wrappers that pass a tag and message straight to android.util.Log at error, debug and
 * warning level. The warning level also passes a throwable.
 */
package util;

import android.util.Log;

public final class Logger {
  public static void error(String tag, String message) {
    Log.e(tag, message);
  }

  public static void debug(String tag, String message) {
    Log.d(tag, message);
  }

  public static void warn(String tag, String message, Throwable error) {
    Log.w(tag, message, error);
  }
}
