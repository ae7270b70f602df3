package O2;

import android.hardware.camera2.CaptureRequest;

public class R5 {
    public static M.h a(CaptureRequest.Key<?> key) { return new M.h(key); }
}
