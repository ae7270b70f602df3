package G;

public interface v0_2 {
    void a(N0_2 request);
}
