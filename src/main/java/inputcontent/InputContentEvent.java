/*
 * Carries a mutable, untyped content info object.
 */
package inputcontent;

public class InputContentEvent {
  public Object contentInfo;

  public InputContentEvent(Object contentInfo) {
    this.contentInfo = contentInfo;
  }
}
