package channel;

import androidx.lifecycle.F_2;

/** Runs its action on every value. */
public class ActionObserver implements F_2 {
  private final KeyedAction action;

  public ActionObserver(KeyedAction action) {
    this.action = action;
  }

  @Override
  public void onChanged(Object value) {
    action.accept(value);
  }
}
