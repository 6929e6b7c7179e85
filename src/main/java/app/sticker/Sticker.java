/*
 * Subclasses supply their size and drawing in their own unscaled space starting at (0,0); the
 * matrix maps that space onto the design. getMappedBounds pushes the local rectangle forward
 * through the matrix. contains maps a design point back through the inverse and tests it against
 * the local rectangle, so hit tests follow rotation and scale.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * Something placed on the design: it draws itself through its matrix, which holds where it stands.
 */
public abstract class Sticker {
    public final Matrix matrix = new Matrix();

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void draw(Canvas canvas);

    /** Its bounds on the design. */
    public RectF getMappedBounds() {
        RectF bounds = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(bounds);
        return bounds;
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // A singular matrix, such as a scale of 0, has no inverse, so nothing counts as hit.
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        // For example, with width 100 and a matrix that only scales by 2, the design point (150,
        // 10) maps back to (75, 5), which is inside.
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }
}
