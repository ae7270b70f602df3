/*
 * Holds one immutable, untyped reference, a, set once at construction.
 */
package Z;

public class b_2 {
    public final Object a;

    public b_2(Object a) { this.a = a; }
}
