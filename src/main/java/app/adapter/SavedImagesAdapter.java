/*
 * Binds saved label files to grid cells and has two modes. In normal mode a tap goes through
 * InterstitialAdManager with a RewardCallback that carries the listener and the position. A long
 * press turns on the shared isSelectionMode flag, shows the activity's selection toolbar and
 * toggles the pressed item. The selection lives in selectedItems, which the activity's delete
 * button reads. Each toggle copies membership into the model's checked flag and rebinds that one
 * cell so its check mark follows. Nothing in this class turns selection mode off again.
 */
package app.adapter;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.draterel.maker.icon.creator.template.design.R;
import com.draterel.maker.icon.creator.template.design.activities.ActivitySavedImages;
import com.draterel.maker.icon.creator.template.design.models.SavedModel;

import java.util.ArrayList;
import java.util.List;

import app.ads.InterstitialAdManager;

/**
 * The saved labels. A tap opens one through the interstitial; a long press starts selection mode,
 * in which taps select and unselect.
 */
public class SavedImagesAdapter extends RecyclerView.Adapter<SavedImagesAdapter.SavedViewHolder> {
    /**
     * The owning activity: its binding supplies the selection toolbar, and it is the activity the
     * interstitial is shown on.
     */
    public final ActivitySavedImages context;
    public List<SavedModel> items;
    public boolean isSelectionMode = false;
    /**
     * Models picked in selection mode, matched through List.contains and remove, so SavedModel's
     * equals decides membership; the field is final, so the delete listener built by the activity
     * keeps seeing this same list.
     */
    public final List<SavedModel> selectedItems = new ArrayList<>();

    public SavedImagesAdapter(ActivitySavedImages context, List<SavedModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public SavedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SavedViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.saved_image_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SavedViewHolder holder, int position) {
        SavedModel model = items.get(position);
        // Decodes the whole file on the main thread at every bind; a file that can't be decoded
        // gives a null bitmap and an empty cell.
        holder.imageView.setImageBitmap(BitmapFactory.decodeFile(model.getPathString()));
        // The check mark is driven by selectedItems rather than by the model's flag, so a recycled
        // cell is reset correctly on every rebind.
        holder.checkView.setVisibility(selectedItems.contains(model) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SavedViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final ImageView checkView;

        public SavedViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.saved_image);
            checkView = itemView.findViewById(R.id.saved_check);
            // One listener object serves both tap and long press, and it reads the holder's
            // adapter position when the event happens, not the position at bind time.
            ItemClickListener listener = new ItemClickListener();
            itemView.setOnClickListener(listener);
            itemView.setOnLongClickListener(listener);
        }

        public final SavedImagesAdapter getAdapter() {
            return SavedImagesAdapter.this;
        }

        public class ItemClickListener implements View.OnClickListener, View.OnLongClickListener {
            public final SavedViewHolder getHolder() {
                return SavedViewHolder.this;
            }

            @Override
            public void onClick(View view) {
                int position = getAdapterPosition();
                // In selection mode a tap only toggles; otherwise opening goes through the
                // interstitial, whose callback gets this listener and the position.
                if (isSelectionMode) {
                    toggle(position);
                } else {
                    InterstitialAdManager.getInstance().showInterstitial(context, new RewardCallback(this, position));
                }
            }

            @Override
            public boolean onLongClick(View view) {
                isSelectionMode = true;
                context.binding.selectionToolbar.setVisibility(View.VISIBLE);
                toggle(getAdapterPosition());
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }

            private void toggle(int position) {
                SavedModel model = items.get(position);
                // remove returns false when the model was absent, so one call both unselects and
                // detects the add case: the first tap adds, a second tap removes.
                if (!selectedItems.remove(model)) {
                    selectedItems.add(model);
                }
                model.setIsPathChecked(selectedItems.contains(model));
                notifyItemChanged(position);
            }
        }
    }
}
