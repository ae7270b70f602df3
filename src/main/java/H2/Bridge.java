/*
 * Pairs an Android Context with a j_2 value; both are fixed at construction.
 */
package H2;

import android.content.Context;

public class Bridge {
    public final Context context;
    public final m2.j_2 j;

    public Bridge(Context context, m2.j_2 j) {
        this.context = context;
        this.j = j;
    }
}
