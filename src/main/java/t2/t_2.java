/*
 * Returns the application-level Context for the Context it is given.
 */
package t2;

import android.content.Context;

public class t_2 {
    public static Context f(Context context) { return context.getApplicationContext(); }
}
