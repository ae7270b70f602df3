/*
 * Declares the callback that is handed a SurfaceRequest to fill in.
 */
package G;

public interface SurfaceProvider {
    void onSurfaceRequested(SurfaceRequest request);
}
