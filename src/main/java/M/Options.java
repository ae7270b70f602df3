package M;

import java.util.HashMap;

public class Options extends HashMap<h, Object> {
    public Object d(h key, Object fallback) { return getOrDefault(key, fallback); }
}
