// Stand-in for androidx.lifecycle.E_2 (outside code): only what this project calls.
package androidx.lifecycle;

import java.util.ArrayList;

/** A live value: holds one value and calls its observers on each new one. */
public class E_2 {
  public int c;
  private Object value;
  private final ArrayList<F_2> observers = new ArrayList<>();

  public Object d() {
    return value;
  }

  public void f(F_2 observer) {
    observers.add(observer);
    if (++c == 1) {
      onActive();
    }
  }

  public void j(F_2 observer) {
    if (observers.remove(observer) && --c == 0) {
      onInactive();
    }
  }

  public void setValue(Object value) {
    this.value = value;
    for (F_2 observer : new ArrayList<>(observers)) {
      observer.onChanged(value);
    }
  }

  protected void onActive() {}

  protected void onInactive() {}
}
