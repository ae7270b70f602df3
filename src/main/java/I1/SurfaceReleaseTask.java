/*
 * Runnable that, when run, may release a Surface together with its SurfaceTexture.
 */
package I1;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class SurfaceReleaseTask implements Runnable {
    public final int kind;
    public final Surface surface;
    public final SurfaceTexture texture;

    public SurfaceReleaseTask(int kind, Surface surface, SurfaceTexture texture) {
        this.kind = kind;
        this.surface = surface;
        this.texture = texture;
    }

    @Override
    public void run() {
        // Only kind 1 releases anything; with any other kind, for example 0, run does nothing and
        // both objects stay alive.
        if (kind == 1) {
            surface.release();
            texture.release();
        }
    }
}
