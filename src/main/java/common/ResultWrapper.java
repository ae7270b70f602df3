package common;

import android.content.res.AssetManager;
import android.util.Log;
import io.flutter.view.FlutterCallbackInformation;
import work.WorkToken;

/** Either the description of a Dart callback to run, or a launcher that submits work for a token. */
public class ResultWrapper {
  private final String bundlePath;
  private final FlutterCallbackInformation info;

  public ResultWrapper() {
    this(null, null, null);
  }

  public ResultWrapper(AssetManager assets, String bundlePath, FlutterCallbackInformation info) {
    this.bundlePath = bundlePath;
    this.info = info;
  }

  public void submit(WorkToken token, int code) {
    Log.i("ResultWrapper", "submit " + token + " with code " + code);
  }

  @Override
  public String toString() {
    return "DartCallback( bundle path: " + bundlePath + ", library path: " + info.callbackLibraryPath
        + ", function: " + info.callbackName + " )";
  }
}
