/*
 * Builds immutable points from x, y and size, and returns them typed as plain Object.
 */
package G;

public class PointFactory {
    public static class Point {
        public final float x, y, size;

        /**
         * The constructor is package-private, so code outside package G makes points only through
         * createPoint.
         */
        Point(float x, float y, float size) {
            this.x = x;
            this.y = y;
            this.size = size;
        }
    }

    public Object createPoint(float x, float y, float size) { return new Point(x, y, size); }
}
