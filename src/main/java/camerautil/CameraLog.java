/*
 * Non-instantiable wrapper that forwards tagged debug and warning messages to android.util.Log.
 */
package camerautil;

import android.util.Log;

public final class CameraLog {
  private CameraLog() {}

  public static void d(String tag, String message) {
    Log.d(tag, message);
  }

  public static void w(String tag, String message) {
    Log.w(tag, message);
  }
}
