/*
 * Declares a camera's info source and a release that returns an ObservableFuture.
 */
package impl;

import futures.ObservableFuture;

public interface CameraUnit {
  CameraInfoSource info();

  ObservableFuture release();
}
