/*
 * Keeps the EditingActivity as a StickerView.StickerListener, with no listener methods declared in
 * this class body.
 */
package app.callbacks;

import com.draterel.maker.icon.creator.template.design.activities.EditingActivity;
import com.draterel.maker.icon.creator.template.design.sticker.StickerView;

public class StickerCallback implements StickerView.StickerListener
{
 public final EditingActivity activity;

 public StickerCallback (EditingActivity activity) {this.activity = activity;}

}
