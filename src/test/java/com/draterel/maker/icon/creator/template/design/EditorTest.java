/*
 * Robolectric tests for EditingActivity. Before each test, state is reset, a StandInServer is
 * started with RetrofitClient.server pointed at it, and one Food category is put in DataStore. The
 * editor is then launched with an intent naming a template image, the category position and the
 * name. After each test the server is stopped and the setting cleared. addText drives the text
 * input dialog, and click forces a layout so a RecyclerView row can be clicked. The tests cover
 * template loading, text stickers, fonts and colours, logos and shapes from the server, touch
 * selection, the watermark and save dialogs, back, and the alternating hints.
 */
package com.draterel.maker.icon.creator.template.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.draterel.maker.icon.creator.template.design.activities.EditingActivity;
import com.draterel.maker.icon.creator.template.design.activities.PreviewActivity;
import com.draterel.maker.icon.creator.template.design.models.Category;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import app.adapter.ColorAdapter;
import app.adapter.FontAdapter;
import app.adapter.LogoShapeAdapter;
import app.sticker.TextSticker;
import data.DataStore;
import network.RetrofitClient;
import prefs.AppPrefs;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    private StandInServer server;
    private EditingActivity editor;

    @Before
    public void start() throws Exception {
        TestState.reset();
        server = new StandInServer();
        RetrofitClient.server = server.url();
        // catPos 0 in the launch intent refers to this first entry, so it is added before the
        // activity is built.
        DataStore.categories.add(new Category(1, "Food", "cat_food.png", "1", 1));
        // Only the path of this URL is later found in the server's request log. The template image
        // is therefore fetched from RetrofitClient.server, whatever host the URL names.
        Intent intent = new Intent().putExtra("filePath", "https://cdn.example/label_maker/images/food_logo_1.png")
                .putExtra("catPos", 0).putExtra("cateName", "Food");
        editor = Robolectric.buildActivity(EditingActivity.class, intent).setup().get();
    }

    @After
    public void stop() {
        server.stop();
        // Cleared so no later test reaches the stopped server.
        RetrofitClient.server = null;
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Opens the input dialog, types the text and submits. It then idles 300 ms so the posted work
     * runs and the new sticker becomes the current one.
     */
    private void addText(String text) {
        editor.findViewById(R.id.add_text_btn).performClick();
        editor.textInput.setText(text);
        editor.textInputDialog.findViewById(R.id.submit_text_btn).performClick();
        idle(300);
    }

    private void click(RecyclerView list, int position) {
        // A RecyclerView has no view holders until it is measured and laid out. At 2000 by 200 px,
        // the rows the tests click are bound, so findViewHolderForAdapterPosition does not return
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 200);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void templateLoadsAsBackgroundThroughTheServer() throws Exception {
        // waitFor blocks until hasDesignContent turns true, because the template arrives
        // asynchronously.
        TestState.waitFor(() -> editor.hasDesignContent);
        assertTrue(server.requests.contains("/label_maker/images/food_logo_1.png"));
        assertNotNull(editor.backgroundImage.getDrawable());
        assertEquals(0, editor.catPos);
        assertEquals("Food", editor.cateName);
    }

    @Test
    public void textIsAddedEditedAndItsModeApplied() {
        // Submitting empty text shows the prompt toast and adds no sticker.
        editor.findViewById(R.id.add_text_btn).performClick();
        editor.textInputDialog.findViewById(R.id.submit_text_btn).performClick();
        assertEquals("Please write your text!", ShadowToast.getTextOfLatestToast());

        // A stored colour position of 3 must not carry over. The new text is black, and the stored
        // position is reset to 0.
        AppPrefs.getInstance(editor).setColorAdapterPosition(3);
        editor.textInputDialog.dismiss();
        addText("Hello");
        TextSticker added = (TextSticker) editor.stickerView.getCurrentSticker();
        assertEquals(1, editor.stickerView.getStickerCount());
        assertEquals("Hello", added.text);
        assertEquals(Color.BLACK, added.textPaint.getColor());
        assertEquals(Layout.Alignment.ALIGN_CENTER, added.alignment);
        assertEquals(0, AppPrefs.preferences.getInt("setColorAdapterPos", -1));
        assertFalse(editor.textInputDialog.isShowing());

        // Editing replaces the sticker with a new object. The new object has the new text and
        // keeps the red paint, and the count stays at 1.
        added.setTextColor(Color.RED);
        editor.findViewById(R.id.edit_text_btn).performClick();
        assertEquals("Hello", editor.textInput.getText().toString());
        editor.textInput.setText("World");
        editor.textInputDialog.findViewById(R.id.submit_text_btn).performClick();
        idle(300);
        TextSticker edited = (TextSticker) editor.stickerView.getCurrentSticker();
        assertNotEquals(added, edited);
        assertEquals("World", edited.text);
        assertEquals(Color.RED, edited.textPaint.getColor());
        assertEquals(1, editor.stickerView.getStickerCount());

        // Outline mode applies to the current sticker. With none selected, fill mode still turns
        // textMode off and shows the slct_add_txt toast.
        editor.findViewById(R.id.text_mode_outline).performClick();
        assertTrue(editor.textMode);
        assertTrue(edited.isOutlined());
        editor.stickerView.setCurrentSticker(null);
        editor.findViewById(R.id.text_mode_fill).performClick();
        assertFalse(editor.textMode);
        assertEquals(editor.getString(R.string.slct_add_txt), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fontsAndColoursStyleTheSelectedText() {
        addText("Hello");
        TextSticker text = (TextSticker) editor.stickerView.getCurrentSticker();
        editor.findViewById(R.id.fonts_btn).performClick();
        // Three fonts are offered, and picking the first sets a typeface on the selected sticker's
        // paint.
        assertEquals(3, ((FontAdapter) editor.optionsList.getAdapter()).getItemCount());
        click(editor.optionsList, 0);
        assertNotNull(text.textPaint.getTypeface());

        editor.findViewById(R.id.colors_btn).performClick();
        ColorAdapter colors = (ColorAdapter) editor.optionsList.getAdapter();
        // Position 2 is a plain colour. The last position sets a shader instead of a solid colour.
        click(editor.optionsList, 2);
        assertEquals(Color.parseColor("#E53935"), text.textPaint.getColor());
        click(editor.optionsList, colors.getItemCount() - 1);
        assertNotNull(text.getShader());
        // A new ColorAdapter built from the same items starts with selectedPos on that last entry,
        // so the choice is kept outside the adapter instance.
        assertEquals(colors.getItemCount() - 1, new ColorAdapter(editor, colors.items).selectedPos);
    }

    @Test
    public void logosComeFromTheServerAndBecomeStickers() throws Exception {
        editor.findViewById(R.id.logos_btn).performClick();
        // The adapter is swapped in only once the logo list arrives: 8 logos for Food. Clicking
        // row 1 fetches food_logo_2 through the server and adds it as a sticker.
        TestState.waitFor(() -> editor.optionsList.getAdapter() instanceof LogoShapeAdapter);
        LogoShapeAdapter logos = (LogoShapeAdapter) editor.optionsList.getAdapter();
        assertTrue(logos.isLogo);
        assertEquals(8, logos.getItemCount());
        click(editor.optionsList, 1);
        TestState.waitFor(() -> editor.stickerView.getStickerCount() == 1);
        assertTrue(server.requests.contains("/label_maker/images/food_logo_2.png"));

        editor.findViewById(R.id.shapes_btn).performClick();
        // The shapes list replaces the logos, which shows as isLogo turning false. It holds 2
        // items.
        TestState.waitFor(() -> !((LogoShapeAdapter) editor.optionsList.getAdapter()).isLogo);
        LogoShapeAdapter shapes = (LogoShapeAdapter) editor.optionsList.getAdapter();
        assertEquals(2, shapes.getItemCount());
        // A row recycled for an item of the other type shows no image.
        LogoShapeAdapter.LogoViewHolder row = (LogoShapeAdapter.LogoViewHolder) shapes.onCreateViewHolder(editor.optionsList, 0);
        row.iconView.setImageDrawable(new ColorDrawable(Color.RED));
        shapes.items.add(logos.items.get(0));
        shapes.onBindViewHolder(row, 2);
        assertNull(row.iconView.getDrawable());
    }

    @Test
    public void aTouchSelectsTheStickerUnderItAndADragMovesIt() {
        addText("Hello");
        TextSticker text = (TextSticker) editor.stickerView.getCurrentSticker();
        editor.stickerView.setCurrentSticker(null);
        // The centre of the sticker's mapped bounds is sure to hit it. After deselecting, a DOWN
        // there reselects the sticker, and a MOVE 30 px right shifts its centre by exactly 30. A
        // DOWN at (1, 1) hits no sticker and clears the selection.
        float x = text.getMappedBounds().centerX();
        float y = text.getMappedBounds().centerY();
        long now = SystemClock.uptimeMillis();
        editor.stickerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        assertEquals(text, editor.stickerView.getCurrentSticker());
        editor.stickerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x + 30, y + 10, 0));
        assertEquals(x + 30, text.getMappedBounds().centerX(), 0.01);
        editor.stickerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertNull(editor.stickerView.getCurrentSticker());
    }

    @Test
    public void watermarkDialogOffersAdProAndCancel() {
        // The watermark shows from the start, and its dialog's cancel closes it. Clicking the
        // first hint view opens the same dialog, whose buy pro button opens the plans dialog.
        assertEquals(View.VISIBLE, editor.watermarkImage.getVisibility());
        editor.watermarkImage.performClick();
        editor.watermarkDialog.findViewById(R.id.cancel_btn).performClick();
        assertFalse(editor.watermarkDialog.isShowing());
        editor.firstAnimatedView.performClick();
        editor.watermarkDialog.findViewById(R.id.buy_pro_btn).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.percentage_value));
        addText("Hello");
        editor.watermarkImage.performClick();
        // Watching the ad sets adShown and makes the watermark INVISIBLE. It also hides the hint
        // while the save, colour and add text buttons stay shown.
        editor.watermarkDialog.findViewById(R.id.watch_ad_btn).performClick();
        assertTrue(editor.adShown);
        assertEquals(View.INVISIBLE, editor.watermarkImage.getVisibility());
        assertFalse(editor.firstAnimatedView.isShown());
        assertTrue(editor.findViewById(R.id.save_btn).isShown());
        assertTrue(editor.findViewById(R.id.colors_btn).isShown());
        assertTrue(editor.findViewById(R.id.add_text_btn).isShown());

        // Once the ad was watched, changing quality and format never shows the watermark again.
        // Saving skips the watermark dialog, clears the current sticker and starts the next
        // activity with a .png path.
        editor.findViewById(R.id.save_btn).performClick();
        editor.saveDialog.findViewById(R.id.quality_medium).performClick();
        editor.saveDialog.findViewById(R.id.png_row).performClick();
        editor.saveDialog.findViewById(R.id.quality_high).performClick();
        assertNotEquals(View.VISIBLE, editor.watermarkImage.getVisibility());
        editor.saveDialog.findViewById(R.id.save_design_btn).performClick();
        assertFalse(editor.watermarkDialog.isShowing());
        assertNull(editor.stickerView.getCurrentSticker());
        assertTrue(shadowOf(editor).getNextStartedActivity().getStringExtra("filePath").endsWith(".png"));
    }

    @Test
    public void saveChecksFormatDesignAndWatermarkThenWritesTheFile() {
        // An editor launched without extras has no design. Save first demands a format
        // (select_type_first). Once PNG is chosen, the empty design gives design_your_logo.
        editor = Robolectric.buildActivity(EditingActivity.class).setup().get();
        editor.saveDesign();
        Dialog save = editor.saveDialog;
        save.findViewById(R.id.save_design_btn).performClick();
        assertEquals(editor.getString(R.string.select_type_first), ShadowToast.getTextOfLatestToast());
        save.findViewById(R.id.png_row).performClick();
        assertEquals("PNG", editor.selectedFormat);
        save.findViewById(R.id.save_design_btn).performClick();
        assertEquals(editor.getString(R.string.design_your_logo), ShadowToast.getTextOfLatestToast());

        // With text added and no ad watched, saving opens the watermark dialog instead of writing
        // a file.
        addText("Hello");
        editor.saveDesign();
        save = editor.saveDialog;
        save.findViewById(R.id.png_row).performClick();
        save.findViewById(R.id.save_design_btn).performClick();
        assertTrue(editor.watermarkDialog.isShowing());
        editor.watermarkDialog.dismiss();

        // Low quality hides the watermark while the dialog is open. Cancelling and reopening shows
        // the watermark again and clears the format, so save asks for a type once more.
        save.findViewById(R.id.quality_low).performClick();
        assertEquals(View.GONE, editor.watermarkImage.getVisibility());
        save.findViewById(R.id.cancel_save_btn).performClick();
        editor.saveDesign();
        save = editor.saveDialog;
        assertEquals(View.VISIBLE, editor.watermarkImage.getVisibility());
        save.findViewById(R.id.save_design_btn).performClick();
        assertEquals(editor.getString(R.string.select_type_first), ShadowToast.getTextOfLatestToast());
        save.findViewById(R.id.png_row).performClick();
        save.findViewById(R.id.quality_low).performClick();
        // A successful save writes a non-empty PNG into savedLabelsDir and raises the images
        // counter by one. It also resets the user action counter to 0, starts PreviewActivity and
        // finishes the editor.
        int images = AppPrefs.getInstance(editor).getImagesCounter();
        save.findViewById(R.id.save_design_btn).performClick();
        Intent preview = shadowOf(editor).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        File saved = new File(preview.getStringExtra("filePath"));
        assertTrue(saved.getName().endsWith(".png"));
        assertTrue(saved.length() > 0);
        assertEquals(EditingActivity.savedLabelsDir(editor), saved.getParentFile());
        assertEquals(images + 1, AppPrefs.getInstance(editor).getImagesCounter());
        assertEquals(0, AppPrefs.getInstance(editor).getUserActionCounter());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void anAdWatchedAtSaveTimeSavesWithoutTheWatermark() {
        // JPG is chosen, and the ad is watched from the watermark dialog that save opens. This
        // sets resultReady, makes the watermark GONE, saves a .jpg and finishes the editor.
        addText("Hello");
        editor.saveDesign();
        editor.saveDialog.findViewById(R.id.jpg_row).performClick();
        editor.saveDialog.findViewById(R.id.save_design_btn).performClick();
        editor.watermarkDialog.findViewById(R.id.watch_ad_btn).performClick();
        assertTrue(editor.resultReady);
        assertEquals(View.GONE, editor.watermarkImage.getVisibility());
        assertTrue(shadowOf(editor).getNextStartedActivity().getStringExtra("filePath").endsWith(".jpg"));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void backOpensTheExitDialog() {
        // In the exit dialog, cancel closes it, save opens the save dialog, and exit finishes the
        // editor.
        editor.onBackPressed();
        editor.exitDialog.findViewById(R.id.exit_cancel_btn).performClick();
        assertFalse(editor.exitDialog.isShowing());
        editor.onBackPressed();
        editor.exitDialog.findViewById(R.id.exit_save_btn).performClick();
        assertTrue(editor.saveDialog.isShowing());
        editor.onBackPressed();
        editor.exitDialog.findViewById(R.id.exit_btn).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void hintsAlternateEverySecond() {
        // The hints swap every 1000 ms of looper time: the first is visible after one second and
        // the second after two. Once animationStopped is set the swapping halts, so the second
        // hint stays visible.
        idle(1000);
        assertEquals(View.VISIBLE, editor.firstAnimatedView.getVisibility());
        assertEquals(View.GONE, editor.secondAnimatedView.getVisibility());
        idle(1000);
        assertEquals(View.GONE, editor.firstAnimatedView.getVisibility());
        assertEquals(View.VISIBLE, editor.secondAnimatedView.getVisibility());
        editor.animationStopped = true;
        idle(1000);
        assertEquals(View.VISIBLE, editor.secondAnimatedView.getVisibility());
    }
}
