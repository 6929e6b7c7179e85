/*
 * Holds the saved-images list, its empty placeholder and the selection toolbar with its delete and
 * back buttons, all final and set once. Unlike the other bindings, it keeps no root view.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of activity_saved_images.
 */
public class SavedImagesBinding {
    public final RecyclerView recyclerView;
    /**
     * Typed as a plain View, so any layout can serve as the empty placeholder or the toolbar.
     */
    public final View emptyView;
    public final View selectionToolbar;
    public final ImageView deleteButton;
    public final ImageView backButton;

    public SavedImagesBinding(RecyclerView recyclerView, View emptyView, View selectionToolbar, ImageView deleteButton, ImageView backButton) {
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.selectionToolbar = selectionToolbar;
        this.deleteButton = deleteButton;
        this.backButton = backButton;
    }
}
