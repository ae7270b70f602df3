/*
 * Abstract receiver of image sources, with a public lock and counter for subclasses to use.
 */
package camera;

import cameraregistry.ImageSource;

public abstract class FrameSink {
  public final Object lock = new Object();
  public int count;

  public abstract void submit(ImageSource source);
}
