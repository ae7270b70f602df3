/*
 * A HashMap from Option to value; retrieve returns the fallback only when the key is absent, and a
 * key mapped to null still gives null.
 */
package M;

import java.util.HashMap;

public class Options extends HashMap<Option, Object> {
    public Object retrieve(Option key, Object fallback) { return getOrDefault(key, fallback); }
}
