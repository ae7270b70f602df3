// Stand-in for androidx.lifecycle.C_2 (outside code): only what this project calls.
package androidx.lifecycle;

/** One source registration of a D_2: passes each value of source on to b. */
public class C_2 implements F_2 {
  public final E_2 source;
  public final F_2 b;

  public C_2(E_2 source, F_2 observer) {
    this.source = source;
    this.b = observer;
  }

  @Override
  public void onChanged(Object value) {
    b.onChanged(value);
  }
}
