package H2;

import android.content.Context;

public class b_2 {
    public final Context context;
    public final m2.j_2 j;

    public b_2(Context context, m2.j_2 j) {
        this.context = context;
        this.j = j;
    }
}
