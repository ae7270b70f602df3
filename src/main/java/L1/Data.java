/*
 * Wraps a string-keyed map of values; EMPTY shares one immutable empty map, so putting into its
 * values throws.
 */
package L1;

import java.util.Collections;
import java.util.Map;

public class Data {
    public static final Data EMPTY = new Data(Collections.emptyMap());
    public final Map<String, Object> values;

    public Data(Map<String, Object> values) { this.values = values; }
}
