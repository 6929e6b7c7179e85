/*
 * Click handler that deletes the chosen saved images from storage and from the activity's list,
 * then takes the adapter out of selection mode. A non-cancelable progress dialog is shown while
 * this runs on the click's thread. Any exception is logged and the dialog is closed.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;

import app.adapter.SavedImagesAdapter;
import app.promo.AppUtils;
import com.draterel.maker.icon.creator.template.design.activities.ActivitySavedImages;
import com.draterel.maker.icon.creator.template.design.models.SavedModel;

import java.io.File;
import java.util.List;

public final class DeleteSelectedFilesListener implements View.OnClickListener {
    public final ActivitySavedImages activity;
    public final List files;

    public DeleteSelectedFilesListener(ActivitySavedImages activitySavedImages, List filesToDelete) {
        this.activity = activitySavedImages;
        this.files = filesToDelete;
    }

    public final void onClick(View view) {

        ActivitySavedImages activitySavedImages = this.activity;
        List files = this.files;
        ProgressDialog progressDialog = new ProgressDialog(activitySavedImages);
        progressDialog.setMessage("Deleting Files");
        progressDialog.setCancelable(false);
        progressDialog.show();
        try {
            // Each entry's file is deleted, then the same entry is removed from savedImages; the
            // result of File.delete is not checked, so the entry leaves the list either way.
            for (int index= 0; index < files.size(); index++) {
                new File(((SavedModel) files.get(index)).getPathString()).delete();
                activitySavedImages.savedImages.remove(files.get(index));
            }
            SavedImagesAdapter adapter = activitySavedImages.adapter;
            List<SavedModel> filesList = activitySavedImages.savedImages;
            // The adapter's list is pointed at savedImages, and selection state is cleared before
            // notifyDataSetChanged redraws.
            if (filesList != null) {
                adapter.items = filesList;
            }
            adapter.isSelectionMode = false;
            adapter.selectedItems.clear();
            adapter.notifyDataSetChanged();
            activitySavedImages.binding.selectionToolbar.setVisibility(View.GONE);
            AppUtils.showToast(activitySavedImages, "Deleted");
            progressDialog.dismiss();
            // The empty view is shown once the last image is gone; this code never hides it.
            if (activitySavedImages.savedImages.size() == 0) {
                activitySavedImages.binding.emptyView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Log.d("TAG", "deleteSelectedFiles: " + e.getMessage());
            progressDialog.dismiss();
        }
    }
}
