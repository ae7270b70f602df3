// Stand-in for androidx.lifecycle.D_2 (outside code): only what this project calls.
package androidx.lifecycle;

import linked.SourceEntry;
import linked.SourceMap;

/** The mediator: while observed, each C_2 in l stays added to its source. */
public class D_2 extends E_2 {
  public SourceMap l = new SourceMap();

  @Override
  protected void onActive() {
    for (SourceEntry e = l.first; e != null; e = e.next) {
      C_2 c = (C_2) e.value;
      c.source.f(c);
    }
  }

  @Override
  protected void onInactive() {
    for (SourceEntry e = l.first; e != null; e = e.next) {
      C_2 c = (C_2) e.value;
      c.source.j(c);
    }
  }
}
