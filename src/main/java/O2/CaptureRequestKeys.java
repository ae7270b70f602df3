/*
 * Wraps a camera2 CaptureRequest.Key as an Option, so equal keys give equal options.
 */
package O2;

import android.hardware.camera2.CaptureRequest;

public class CaptureRequestKeys {
    public static M.Option option(CaptureRequest.Key<?> key) { return new M.Option(key); }
}
