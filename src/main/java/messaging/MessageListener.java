/*
 * Declares the callback that receives one untyped message.
 */
package messaging;

public interface MessageListener {
  void onMessage(Object message);
}
