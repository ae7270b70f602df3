package G;

public class F_2 {
    public static class Point {
        public final float x, y, size;

        Point(float x, float y, float size) {
            this.x = x;
            this.y = y;
            this.size = size;
        }
    }

    public Object a(float x, float y, float size) { return new Point(x, y, size); }
}
