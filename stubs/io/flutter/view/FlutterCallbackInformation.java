// Stand-in for io.flutter.view.FlutterCallbackInformation (outside code): the host registers handles; an unknown one gives null.
package io.flutter.view;

import java.util.HashMap;
import java.util.Map;

public class FlutterCallbackInformation {
  private static final Map<Long, FlutterCallbackInformation> registered = new HashMap<>();

  public final String callbackName;
  public final String callbackLibraryPath;

  private FlutterCallbackInformation(String callbackName, String callbackLibraryPath) {
    this.callbackName = callbackName;
    this.callbackLibraryPath = callbackLibraryPath;
  }

  public static void register(long handle, String callbackName, String callbackLibraryPath) {
    registered.put(handle, new FlutterCallbackInformation(callbackName, callbackLibraryPath));
  }

  /**
   * Only handles given to register resolve here; Flutter's class has no register and asks the
   * engine through JNI.
   */
  public static FlutterCallbackInformation lookupCallbackInformation(long handle) {
    return registered.get(handle);
  }
}
