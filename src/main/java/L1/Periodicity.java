/*
 * Holds a repeat interval and its flex window as two longs fixed at construction.
 */
package L1;

public class Periodicity {
    public final long interval;
    public final long flex;

    public Periodicity(long interval, long flex) {
        this.interval = interval;
        this.flex = flex;
    }
}
