/*
 * Shows a category's templates as image rows and decides which ones are locked. Binding loads each
 * image with Glide at 150 by 150 and hides the row's progress bar when the load ends, whether it
 * succeeds or fails. Items past index 5 show a play icon unless the app is purchased. The row's
 * ClickListener reads that icon to choose between the unlock dialog and an interstitial.
 * openEditor is the shared exit that starts the editing screen for an item; RewardCallback calls
 * it after the rewarded ad.
 */
package app.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import androidx.appcompat.app.AppCompatActivity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.draterel.maker.icon.creator.template.design.R;
import com.draterel.maker.icon.creator.template.design.activities.EditingActivity;
import com.draterel.maker.icon.creator.template.design.models.Category;

import app.promo.AppUtils;

import prefs.AppPrefs;

import java.util.ArrayList;
import java.util.List;

public class TemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Category> categories;
    public final AppCompatActivity activity;

    /**
     * Sent to analytics and to the editor as "cateName".
     */
    public String cateName = "";
    /**
     * Category index passed to the editor as "catPos". It is separate from the item positions used
     * in binding.
     */
    public int position = 0;

    public TemplateAdapter(AppCompatActivity activity, List<Category> categories, int position, String cateName) {
        this.categories = categories;
        this.activity = activity;
        this.cateName = cateName;
        this.position = position;
    }


    @Override
    public int getItemCount() {
        if (categories == null) {
            categories = new ArrayList<>();
        }
        return categories.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns -1 or 1. onBindViewHolder binds only type 1, while onCreateViewHolder builds the
        // same holder for both.
        return (categories.get(position).equals("ad")) ? -1 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int itemViewType = getItemViewType(position);
        if (itemViewType == 1) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            try {
                RequestBuilder requestBuilder = Glide.with(activity).asBitmap();

                requestBuilder.load("https://cdn.example/label_maker/images/" + categories.get(position).getSl_images());
                // override(150, 150) sets the decode size, and DiskCacheStrategy.ALL caches both
                // the source and the resized bitmap.
                RequestBuilder requestOptions = (RequestBuilder) requestBuilder.apply(new RequestOptions().override(150, 150)).diskCacheStrategy(DiskCacheStrategy.ALL);
                requestOptions.into(new BitmapImageViewTarget(videoViewHolder.iconView) {
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        setResource(null);
                        ((ImageView) this.view).setImageDrawable(errorDrawable);
                        videoViewHolder.progressBar.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition transition) {
                        setResource(bitmap);
                        videoViewHolder.iconView.setImageBitmap(bitmap);
                        videoViewHolder.progressBar.setVisibility(View.INVISIBLE);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Indices 0 to 5 are always free and hide the play icon. From index 6 on the icon
            // shows unless AppPrefs reports a purchase, in which case the method returns without
            // touching it.
            if ((position > 5)) {
                if (AppPrefs.getInstance(activity).isAppPurchased()) {
                    return;
                }
                ((TemplateAdapter.VideoViewHolder) holder).playIcon.setVisibility(View.VISIBLE);
            } else {
                ((TemplateAdapter.VideoViewHolder) holder).playIcon.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.main_recyler_item_id, parent, false));
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_INDEX = 0;

        /**
         * Unlock dialog for this row. ClickListener creates and reuses it, and AdClickListener and
         * the buy path dismiss it.
         */
        public AlertDialog dialog;
        public ImageView iconView;
        public ProgressBar progressBar;
        public ImageView playIcon;
        /**
         * Dialog layout that ClickListener inflates once and reuses for every later dialog of this
         * holder.
         */
        public View rootView;


        public VideoViewHolder(View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.label_icon_id);
            playIcon = itemView.findViewById(R.id.icon_play_video_id);
            progressBar = itemView.findViewById(R.id.progress_loading_item);
            // DEFAULT_INDEX selects ClickListener's row-tap branch.
            itemView.setOnClickListener(new ClickListener(this, DEFAULT_INDEX));
        }

        // Gives the click listeners access to the enclosing adapter.
        public final TemplateAdapter getAdapter() {
            return TemplateAdapter.this;
        }

        /**
         * The position parameter picks the item whose image path is sent, while "catPos" uses the
         * adapter's own position field. Pending finalizers and a garbage collection are requested
         * first, and the runtime may ignore both requests.
         */
        public final void openEditor(int position) {
            System.runFinalization();
            Runtime.getRuntime().gc();
            System.gc();

            AppUtils.logAnalyticsEvent(activity, cateName);
            activity.startActivity(new Intent(activity, EditingActivity.class).
                    putExtra("filePath", "https://cdn.example/label_maker/images/" + categories.get(position).getSl_images())
                    .putExtra("catPos", TemplateAdapter.this.position)
                    .putExtra("cateName", cateName)
            );

        }


    }
}
