/*
 * Wraps one M.Options instance that is created along with the object.
 */
package y;

public class CaptureRequestOptions {
    public final M.Options options = new M.Options();
}
