/*
 * Base callback class with an empty hook; subclasses override onStickerDoubleTapped to react.
 */
package listeners;

import app.sticker.Sticker;

/**
 * Told by the editor's sticker view when a sticker is tapped twice; does nothing by default.
 */
public class EditorListener {
    public void onStickerDoubleTapped(Sticker sticker) {
    }
}
