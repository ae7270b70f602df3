/*
 * Starts a named platform trace section through android.os.Trace.
 */
package tracing;

import android.os.Trace;

public class Traces {
  public static void begin(String name) {
    Trace.beginSection(name);
  }
}
