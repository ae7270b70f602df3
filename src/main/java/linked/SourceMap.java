package linked;

/** An insertion-ordered map from a source to its registration. */
public class SourceMap {
  public int size;
  public SourceEntry first;
  public SourceEntry last;

  public SourceEntry find(Object key) {
    SourceEntry e = first;
    while (e != null && !e.key.equals(key)) {
      e = e.next;
    }
    return e;
  }
}
