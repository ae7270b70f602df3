package G;

import android.util.Size;
import android.view.Surface;
import java.util.concurrent.Executor;

public class N0_2 {
    public final Size b;
    public Surface surface;
    public Executor executor;
    public I1.h onDone;

    public N0_2(Size b) { this.b = b; }

    public void a(Surface surface, Executor executor, I1.h onDone) {
        this.surface = surface;
        this.executor = executor;
        this.onDone = onDone;
    }

    public void stopUsing() { executor.execute(onDone); }
}
