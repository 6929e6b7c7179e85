/*
 * Draws stickers in list order and lets the user pick and drag them by touch. ACTION_DOWN
 * hit-tests from the top of the stack, selects the sticker found (or none), detects a double tap
 * and records the touch point. ACTION_MOVE then shifts the selected sticker's matrix by the
 * finger's delta. Selection and moves are reported to the StickerListener, and double taps to the
 * EditorListener. Both listeners are optional and are skipped when null.
 */
package com.draterel.maker.icon.creator.template.design.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.sticker.Sticker;
import listeners.EditorListener;

/**
 * Draws the design's stickers over its background. A touch selects the topmost sticker under it
 * and a drag moves it; the selected one is framed.
 */
public class StickerView extends View {
    /**
     * List order is paint order: later stickers are drawn on top, and hit testing walks from the
     * end so the topmost one wins.
     */
    public final List<Sticker> stickers = new ArrayList<>();
    /**
     * Null means nothing is selected, so no frame is drawn and drags move nothing.
     */
    public Sticker currentSticker;
    public StickerListener stickerListener;
    public EditorListener editorListener;

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The previous touch point, so each move translates by the distance since the last event
     * rather than since the first touch.
     */
    private float lastX;
    private float lastY;
    /**
     * Together with lastTapped, this detects a second tap on the same sticker.
     */
    private long lastTapTime;
    private Sticker lastTapped;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2f);
        framePaint.setColor(Color.GRAY);
    }

    public void setStickerListener(StickerListener listener) {
        this.stickerListener = listener;
    }

    public void setEditorListener(EditorListener listener) {
        this.editorListener = listener;
    }

    /** Adds a sticker at the middle of the view and selects it. */
    public void addSticker(Sticker sticker) {
        // Centres the sticker. For an 1000x800 view and a 200x100 sticker the offset is (400,
        // 350). Before layout the view measures 0, so the same sticker would be placed at (-100,
        // -50).
        sticker.matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
    }

    /** Puts the sticker in the selected one's place. */
    public void replace(Sticker sticker) {
        if (currentSticker == null) {
            return;
        }
        // Copying the whole matrix carries over the old sticker's full transform, and set() keeps
        // its slot, so the paint order is unchanged.
        sticker.matrix.set(currentSticker.matrix);
        stickers.set(stickers.indexOf(currentSticker), sticker);
        currentSticker = sticker;
        invalidate();
    }

    public int getStickerCount() {
        return stickers.size();
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public void setCurrentSticker(Sticker sticker) {
        currentSticker = sticker;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (currentSticker != null) {
            // Drawn after every sticker so that no sticker ever covers the frame.
            canvas.drawRect(currentSticker.getMappedBounds(), framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch on empty space clears the selection.
                currentSticker = null;
                for (int i = stickers.size() - 1; i >= 0; i--) {
                    if (stickers.get(i).contains(event.getX(), event.getY())) {
                        currentSticker = stickers.get(i);
                        break;
                    }
                }
                long now = SystemClock.uptimeMillis();
                // A double tap is the same sticker hit again within 300 ms of uptime. A tap at
                // 1000 ms followed by one at 1250 ms fires; a second tap at 1400 ms does not. A
                // tap on empty space sets lastTapped to null, so the next tap can't complete a
                // double tap.
                if (currentSticker != null && currentSticker == lastTapped && now - lastTapTime < 300 && editorListener != null) {
                    editorListener.onStickerDoubleTapped(currentSticker);
                }
                lastTapped = currentSticker;
                lastTapTime = now;
                // Fires on every down that hits a sticker, including the second tap of a double
                // tap, and after the double-tap callback.
                if (currentSticker != null && stickerListener != null) {
                    stickerListener.onStickerSelected(currentSticker);
                }
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                // Consuming every event keeps the rest of the gesture coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentSticker != null) {
                    // Moving from (100, 100) to (110, 95) shifts the sticker by (10, -5).
                    currentSticker.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                    if (stickerListener != null) {
                        stickerListener.onStickerMoved(currentSticker);
                    }
                    invalidate();
                }
                return true;
            default:
                // Up and cancel keep the current selection.
                return true;
        }
    }

    /** Told when a sticker is selected or moved; does nothing by default. */
    public interface StickerListener {
        default void onStickerSelected(Sticker sticker) {
        }

        default void onStickerMoved(Sticker sticker) {
        }
    }
}
