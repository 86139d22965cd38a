/*
 * A PointF with in-place normalization and a signed angle between two vectors in degrees.
 */
package jsn.backgraundchanger.multitouch;

import android.annotation.SuppressLint;
import android.graphics.PointF;

@SuppressLint({"ParcelCreator"})
public class Vector2D extends PointF {
    // Both arguments are normalized in place, which mutates the caller's vectors. For example,
    // from (1,0) to (0,1) gives 90, and the result lies in the range (-360, 360).
    public static float angleBetween(Vector2D from, Vector2D to) {
        from.normalize();
        to.normalize();
        // radians to degrees
        return (float) (57.29577951308232 * (Math.atan2(to.y, to.x) - Math.atan2(from.y, from.x)));
    }

    public void normalize() {
        // A zero vector has length 0, so both components become NaN.
        float length = (float) Math.sqrt((this.x * this.x) + (this.y * this.y));
        this.x /= length;
        this.y /= length;
    }
}
