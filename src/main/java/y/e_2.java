package y;

public class e_2 {
    public final M.Options N = new M.Options();
}
