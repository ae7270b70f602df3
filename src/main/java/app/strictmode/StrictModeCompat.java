/*
 * Wraps StrictMode.VmPolicy.Builder.permitUnsafeIntentLaunch in a static helper that returns the
 * builder's result for chaining.
 */
package app.strictmode;

import android.os.StrictMode;

public abstract class StrictModeCompat {
  public static StrictMode.VmPolicy.Builder permitUnsafeIntentLaunch(StrictMode.VmPolicy.Builder builder) {
    return builder.permitUnsafeIntentLaunch();
  }
}
