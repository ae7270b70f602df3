// Stand-in for io.flutter.embedding.engine.FlutterJNI (outside code, the engine): plain; logs what it was asked to run and runs nothing.
package io.flutter.embedding.engine;

import android.content.res.AssetManager;
import android.util.Log;
import java.util.List;

public class FlutterJNI {
  public void runBundleAndSnapshotFromLibrary(String bundlePath, String entrypoint, String libraryPath,
      AssetManager assets, List<String> entrypointArgs, long engineHandle) {
    Log.i("FlutterJNI", "run bundle " + bundlePath + ", entrypoint " + entrypoint + ", library " + libraryPath);
  }
}
