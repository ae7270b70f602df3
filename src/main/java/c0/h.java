/*
 * Class h exposes one shared instance of itself through the static field b.
 */
package c0;

public class h {
    public static final h b = new h();
}
