/*
 * Non-instantiable helper that hands a payload to a CommitTarget and returns whatever part it
 * leaves.
 */
package content;

import input.CommitTarget;

public final class ContentCommitter {
  private ContentCommitter() {}

  public static Object performReceiveContent(CommitTarget target, Object payload) {
    return target.onReceiveContent(payload);
  }
}
