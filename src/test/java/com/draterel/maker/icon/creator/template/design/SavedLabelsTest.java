/*
 * Robolectric tests for the saved-labels screens. save() writes small PNG files into the folder
 * that EditingActivity.savedLabelsDir returns, each with a chosen modification time. Each test
 * then builds PreviewActivity or ActivitySavedImages over that folder and drives it with clicks.
 * In the list test the times fix the order: it opens an item, enters selection mode with a long
 * click, toggles items and deletes them. Every test first calls TestState.reset, so static prefs,
 * Glide and DataStore lists left by an earlier test do not carry over.
 */
package com.draterel.maker.icon.creator.template.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.draterel.maker.icon.creator.template.design.activities.ActivitySavedImages;
import com.draterel.maker.icon.creator.template.design.activities.EditingActivity;
import com.draterel.maker.icon.creator.template.design.activities.PreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedLabelsTest {
    @Before
    public void start() {
        TestState.reset();
    }

    /**
     * Returns the written file so tests can compare paths and check that it still exists. mkdirs
     * is needed because the folder may not exist yet in a fresh app, and its result is ignored
     * when the folder is already there.
     */
    private File save(String name, long modified) throws IOException {
        File dir = EditingActivity.savedLabelsDir(RuntimeEnvironment.getApplication());
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Set after the try block has closed the stream, because writing would move the time
        // again. For example, 1000 and 2000 ms make Label_2 the newer file, and the boolean result
        // is not checked.
        file.setLastModified(modified);
        return file;
    }

    @Test
    public void previewShowsTheFileAndGoesBack() throws IOException {
        File label = save("Label_1.png", 1000);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class,
                new Intent().putExtra("filePath", label.getPath())).setup().get();
        // A non-null drawable shows that the file named by the filePath extra was decoded and
        // shown.
        assertNotNull(((ImageView) preview.findViewById(R.id.preview_image)).getDrawable());
        preview.findViewById(R.id.back_btn).performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void emptyFolderShowsTheEmptyView() {
        ActivitySavedImages saved = Robolectric.buildActivity(ActivitySavedImages.class).setup().get();
        // No file was saved in this test, so the list is empty and the empty view is visible.
        assertEquals(View.VISIBLE, saved.binding.emptyView.getVisibility());
        saved.binding.backButton.performClick();
        assertTrue(saved.isFinishing());
    }

    @Test
    public void labelsListNewestFirstOpenAndDelete() throws IOException {
        File older = save("Label_1.png", 1000);
        File newer = save("Label_2.png", 2000);
        ActivitySavedImages saved = Robolectric.buildActivity(ActivitySavedImages.class).setup().get();
        assertEquals(View.GONE, saved.binding.emptyView.getVisibility());
        // Index 0 holds the file with time 2000 rather than 1000, which proves the list is sorted
        // newest first.
        assertEquals(newer.getAbsolutePath(), saved.savedImages.get(0).getPathString());

        // Outside selection mode, a tap on position 1 (the older file) starts PreviewActivity and
        // passes that file's absolute path as filePath.
        saved.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent preview = shadowOf(saved).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(older.getAbsolutePath(), preview.getStringExtra("filePath"));

        // A long click on position 0 (the newer file) starts selection mode with that item
        // selected. Tapping position 1 then adds it (2 selected), and tapping it again removes it
        // (1 selected).
        saved.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        assertTrue(saved.adapter.isSelectionMode);
        assertEquals(View.VISIBLE, saved.binding.selectionToolbar.getVisibility());
        saved.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(2, saved.adapter.selectedItems.size());
        saved.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, saved.adapter.selectedItems.size());

        // Delete removes only the selected newer file from disk and from the adapter, which leaves
        // 1 item. It also ends selection mode, hides the toolbar and shows a "Deleted" toast.
        saved.binding.deleteButton.performClick();
        assertFalse(newer.exists());
        assertTrue(older.exists());
        assertEquals(1, saved.adapter.getItemCount());
        assertFalse(saved.adapter.isSelectionMode);
        assertEquals(View.GONE, saved.binding.selectionToolbar.getVisibility());
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, saved.binding.emptyView.getVisibility());

        // Runs the main looper's pending tasks, such as the list's relayout after the removal,
        // before position 0 is looked up again.
        shadowOf(Looper.getMainLooper()).idle();
        saved.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        saved.binding.deleteButton.performClick();
        // Deleting the last remaining label empties the list, so the empty view comes back.
        assertEquals(View.VISIBLE, saved.binding.emptyView.getVisibility());
    }
}
