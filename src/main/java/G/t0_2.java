/*
 * Holds a single immutable int, c, set once at construction.
 */
package G;

public class t0_2 {
    public final int c;

    public t0_2(int c) { this.c = c; }
}
