/*
 * Wraps a Drawable as a Sticker whose size is the drawable's intrinsic size. The size is at least
 * 1, so a drawable with no intrinsic size (-1) still has area. Bounds are set once in the
 * constructor. draw applies the matrix on a saved canvas and restores it, so drawing that follows
 * is unaffected.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A logo or shape image on the design.
 */
public class DrawableSticker extends Sticker {
    public final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    @Override
    public int getWidth() {
        return Math.max(drawable.getIntrinsicWidth(), 1);
    }

    @Override
    public int getHeight() {
        return Math.max(drawable.getIntrinsicHeight(), 1);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawable.draw(canvas);
        canvas.restore();
    }
}
