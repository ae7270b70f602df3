/*
 * Declares handling a method call's arguments and replying through a ResultCallback.
 */
package messaging;

import S3.ResultCallback;

public interface MethodCallListener {
  void onMethodCall(Object args, ResultCallback reply);
}
