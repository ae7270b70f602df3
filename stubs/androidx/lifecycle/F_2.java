// Stand-in for androidx.lifecycle.F_2 (outside code): only what this project calls.
package androidx.lifecycle;

public interface F_2 {
  void onChanged(Object value);
}
