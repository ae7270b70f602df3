/*
 * Option key whose equality and hash code come from the wrapped key, so two Options with equal
 * keys match in a map.
 */
package M;

public class Option {
    public final Object key;

    public Option(Object key) { this.key = key; }

    @Override
    public boolean equals(Object o) { return o instanceof Option && ((Option) o).key.equals(key); }

    @Override
    public int hashCode() { return key.hashCode(); }
}
