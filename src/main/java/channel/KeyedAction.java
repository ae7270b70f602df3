package channel;

import android.util.Log;

/** The action for one work key: reports each value it receives for the key. */
public class KeyedAction {
  private final String key;
  private final int kind;

  public KeyedAction(String key, int kind) {
    this.key = key;
    this.kind = kind;
  }

  public void accept(Object value) {
    Log.i("KeyedAction", key + " (kind " + kind + "): " + value);
  }
}
