/*
 * Groups a camera controller's shared parts: presence state, handler thread, executor, binder, an
 * untyped kotlin Lazy for a rotation tracker, and a camera registry created with the controller.
 */
package capture;

import android.os.HandlerThread;
import impl.CameraRegistry;
import java.util.concurrent.Executor;
import kotlin.Lazy;
import presence.PresenceState;

public class CameraController {
  public PresenceState presence;
  public HandlerThread handlerThread;
  public Executor executor;
  public Binder binder;
  public Lazy rotationTrackerLazy;
  public CameraRegistry cameraRegistry = new CameraRegistry();
}
