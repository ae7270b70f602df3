/*
 * Carries a requested resolution, plus the surface, executor and release task that provideSurface
 * stores.
 */
package G;

import android.util.Size;
import android.view.Surface;
import java.util.concurrent.Executor;

public class SurfaceRequest {
    public final Size resolution;
    public Surface surface;
    public Executor executor;
    public I1.SurfaceReleaseTask onDone;

    public SurfaceRequest(Size resolution) { this.resolution = resolution; }

    public void provideSurface(Surface surface, Executor executor, I1.SurfaceReleaseTask onDone) {
        this.surface = surface;
        this.executor = executor;
        this.onDone = onDone;
    }

    /**
     * Runs onDone on the stored executor; before provideSurface both are null, so this throws
     * NullPointerException.
     */
    public void stopUsing() { executor.execute(onDone); }
}
