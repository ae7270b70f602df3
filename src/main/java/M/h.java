package M;

public class h {
    public final Object key;

    public h(Object key) { this.key = key; }

    @Override
    public boolean equals(Object o) { return o instanceof h && ((h) o).key.equals(key); }

    @Override
    public int hashCode() { return key.hashCode(); }
}
