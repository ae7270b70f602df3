package M;

public interface D_2 {
    Object B();

    Object y();
}
