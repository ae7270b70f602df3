package executor;

import engine.ApiException;
import io.flutter.embedding.engine.FlutterJNI;

/** The Dart executor; DispatchTask runs it at most once. */
public class DartRunner {
  public final ApiException messenger = new ApiException();
  public final FlutterJNI jni = new FlutterJNI();
  public long engineHandle;
  public boolean running;
}
