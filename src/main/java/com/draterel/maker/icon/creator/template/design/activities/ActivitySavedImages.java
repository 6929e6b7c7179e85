/*
 * Lists the editor's saved-labels folder, newest first, as unchecked SavedModel entries. It hands
 * them to a two-column SavedImagesAdapter and shows the empty view when there are none. The delete
 * listener gets the adapter's own selectedItems list, so it sees selections made later. The
 * selection toolbar that the adapter reveals is part of the binding built here.
 */
package com.draterel.maker.icon.creator.template.design.activities;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.draterel.maker.icon.creator.template.design.R;
import com.draterel.maker.icon.creator.template.design.models.SavedModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import app.adapter.SavedImagesAdapter;
import app.callbacks.BaseActivity;
import app.callbacks.DeleteSelectedFilesListener;
import app.callbacks.MultiActionClickListener;
import databinding.SavedImagesBinding;

/**
 * The saved labels, newest first. A long press starts selecting them for deletion.
 */
public class ActivitySavedImages extends BaseActivity {
    public List<SavedModel> savedImages = new ArrayList<>();
    public SavedImagesAdapter adapter;
    public SavedImagesBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_images);
        binding = new SavedImagesBinding(findViewById(R.id.saved_recycler), findViewById(R.id.empty_view),
                findViewById(R.id.selection_toolbar), findViewById(R.id.delete_btn), findViewById(R.id.back_btn));

        File[] files = EditingActivity.savedLabelsDir(this).listFiles();
        // listFiles returns null when the folder doesn't exist or can't be read, for example
        // before the first save, and the list then stays empty.
        if (files != null) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File first, File second) {
                    // The arguments are reversed so that larger timestamps, the newer files, come
                    // first.
                    return Long.compare(second.lastModified(), first.lastModified());
                }
            });
            for (File file : files) {
                savedImages.add(new SavedModel(file.getAbsolutePath(), false));
            }
        }
        adapter = new SavedImagesAdapter(this, savedImages);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.setAdapter(adapter);
        binding.emptyView.setVisibility(savedImages.isEmpty() ? View.VISIBLE : View.GONE);
        binding.backButton.setOnClickListener(new MultiActionClickListener(this));
        binding.deleteButton.setOnClickListener(new DeleteSelectedFilesListener(this, adapter.selectedItems));
    }
}
