package channel;

import dev.fluttercommunity.workmanager.BackgroundWorker;
import plugins.EnginePlugin;

/** The worker plugin inside an engine. */
public class WorkerPlugin implements EnginePlugin {
  public BackgroundWorker activeWorker;
}
