/*
 * Holds the immutable id of one capture request.
 */
package capture;

public class RequestState {
  public final int requestId;

  public RequestState(int requestId) {
    this.requestId = requestId;
  }
}
