/*
 * Keeps a StaticLayout that has to be rebuilt after anything that changes text metrics. setText
 * and the constructor do this through resizeText, and the editor does it after font or mode
 * changes. Width and height are read from that layout. Colour and gradient share one paint:
 * setting a colour clears the shader, so picking a plain colour ends a gradient.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Text on the design. Its text mode draws the letters as outlines (true) or filled (false).
 */
public class TextSticker extends Sticker {
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    public String text = "";
    public StaticLayout layout;

    public TextSticker(Context context, boolean textMode) {
        // 48 density-independent pixels converted to device pixels, e.g. 144 px at density 3.
        textPaint.setTextSize(48 * context.getResources().getDisplayMetrics().density);
        setTextMode(textMode);
        resizeText();
    }

    public void setTextMode(boolean textMode) {
        textPaint.setStyle(textMode ? Paint.Style.STROKE : Paint.Style.FILL);
        // The outline is stroked 2 px wide; fill resets the width to 0.
        textPaint.setStrokeWidth(textMode ? 2f : 0f);
    }

    public boolean isOutlined() {
        return textPaint.getStyle() == Paint.Style.STROKE;
    }

    public void setText(String text) {
        this.text = text;
        resizeText();
    }

    public void setTextColor(int color) {
        textPaint.setShader(null);
        textPaint.setColor(color);
    }

    public Shader getShader() {
        return textPaint.getShader();
    }

    /** Lays the text out again at the width of its longest line. */
    public void resizeText() {
        // Starts at 1 so that empty text still gives a positive layout width.
        int width = 1;
        // Each line is measured on its own and the widest wins, so lines of 120 px and 80 px give
        // width 120 and the layout doesn't wrap them further.
        for (String line : text.split("\n")) {
            width = Math.max(width, (int) Math.ceil(textPaint.measureText(line)));
        }
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, width).setAlignment(alignment).build();
    }

    @Override
    public int getWidth() {
        return layout.getWidth();
    }

    @Override
    public int getHeight() {
        // At least 1, so the sticker's bounds are never empty.
        return Math.max(layout.getHeight(), 1);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        layout.draw(canvas);
        canvas.restore();
    }
}
