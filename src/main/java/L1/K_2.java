package L1;

public class K_2 {
    public final long interval;
    public final long flex;

    public K_2(long interval, long flex) {
        this.interval = interval;
        this.flex = flex;
    }
}
