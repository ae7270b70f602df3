/*
 * Declares an empty marker type for a captured image.
 */
package camera;

public interface CapturedImage {}
