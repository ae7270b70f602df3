/*
 * Declares reporting whether a key event was handled.
 */
package keyevent;

public interface KeyEventHandler {
  void onHandled(boolean handled);
}
