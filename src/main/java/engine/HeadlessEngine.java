package engine;

import android.content.Context;
import channel.WorkerPlugin;
import executor.DartRunner;
import io.flutter.plugin.platform.i_2;
import java.util.HashMap;
import java.util.Map;
import plugins.EnginePlugin;

/** An engine without a view: registers its plugins when created, and has one Dart runner. */
public class HeadlessEngine {
  public final Plugins plugins = new Plugins();
  public final DartRunner executor = new DartRunner();

  public HeadlessEngine(Context context, Object loader, i_2 platform, boolean automaticallyRegisterPlugins,
      boolean waitForRestorationData) {
    plugins.byClass.put(WorkerPlugin.class, new WorkerPlugin());
  }

  public static class Plugins {
    public final Map<Class<?>, EnginePlugin> byClass = new HashMap<>();
  }
}
