/*
 * Holds one ResultCallback, fixed at construction, for delivering a reply.
 */
package app.dispatch;

import S3.ResultCallback;

public class BatchHolder {
  public final ResultCallback callback;

  public BatchHolder(ResultCallback callback) {
    this.callback = callback;
  }
}
