package errors;

import engine.ApiException;

/** The channel to the background Dart isolate. */
public class BackgroundChannel {
  public BackgroundChannel(ApiException messenger) {}
}
