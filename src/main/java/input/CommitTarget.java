package input;

public interface CommitTarget {
  /** Takes what it can of the payload and returns the rest, or null when it took all. */
  Object onReceiveContent(Object payload);
}
