package Y3;

public class B_2 {
    public final Object observable;
    public final C_2 type;

    public B_2(Object observable, C_2 type) {
        this.observable = observable;
        this.type = type;
    }
}
