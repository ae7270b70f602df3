/*
 * Declares receiving a value, or an error, from an observed state.
 */
package impl;

public interface StateObserver {
  void onValue(Object value);

  void onError(Throwable error);
}
