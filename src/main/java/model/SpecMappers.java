package model;

import app.camera.CameraMessageHandler;

public class SpecMappers {
  /** Channel 10 maps work rows to status records. */
  public static final CameraMessageHandler defaultHandler = new CameraMessageHandler(10);
}
