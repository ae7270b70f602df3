package G;

public class g0_2 {
    public static final Object C = new Object();
}
