/*
 * Declares the callback that receives each Frame.
 */
package capture;

public interface FrameListener {
  void onFrame(Frame frame);
}
