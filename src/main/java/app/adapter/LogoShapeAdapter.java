/*
 * Binds a grid of remote images and sends row taps to a MultiActionClickListener built with the
 * holder. Each bind first clears the row. If the item passes the type and category filter, the
 * bind then starts a Glide bitmap load with a spinning placeholder, a 100 by 100 decode size and
 * full disk caching. The load's target writes the bitmap, or the error drawable, straight into the
 * row's image view.
 */
package app.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.appcompat.app.AppCompatActivity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.draterel.maker.icon.creator.template.design.R;
import com.draterel.maker.icon.creator.template.design.models.Category;

import app.callbacks.MultiActionClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows remote images for one category. isLogo decides whether "logo" or "shape" items are drawn.
 * Items of another type or category still take a row, but no image load is started for them and
 * the row shows no image.
 */
public class LogoShapeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read by position on every bind; a null list is replaced by an empty one in getItemCount.
     */
    public List<Category> items;
    public final AppCompatActivity activity;
    /**
     * Cast from the activity at construction, so the activity must implement LogoSelectListener.
     */
    public final LogoSelectListener listener;

    /**
     * Compared with each item's category name. A null value makes binding throw
     * NullPointerException for items of the chosen type.
     */
    public final String cateName;
    public final boolean isLogo;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A recycled row drops its previous item's image and any load still pending for it.
        Glide.with(activity).clear(((LogoViewHolder) holder).iconView);
        ((LogoViewHolder) holder).iconView.setImageDrawable(null);
        // The two branches differ only in the type string they accept.
        if (isLogo) {
            // A null type on an item makes this call throw NullPointerException.
            if (items.get(position).getSl_type().equals("logo")) {
                if (cateName.equals(items.get(position).getCate_name())) {
                    try {
                        // The placeholder is a ring with a 5 px stroke and a 30 px radius. It is
                        // started so it spins while the image loads.
                        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(activity);
                        circularProgressDrawable.setStrokeWidth(5f);
                        circularProgressDrawable.setCenterRadius(30f);
                        circularProgressDrawable.invalidateSelf();
                        circularProgressDrawable.start();
                        RequestBuilder requestBuilder = Glide.with(activity).asBitmap();
                        // The name from getSl_images is appended to a fixed base path.
                        requestBuilder.load("https://cdn.example/label_maker/images/" + items.get(position).getSl_images());
                        // override(100, 100) asks Glide to decode at that size.
                        // DiskCacheStrategy.ALL keeps both the source and the resized bitmap on
                        // disk for later binds.
                        RequestBuilder requestOptions = (RequestBuilder) ((RequestBuilder) requestBuilder.apply(new RequestOptions().override(100, 100)).placeholder(circularProgressDrawable)).diskCacheStrategy(DiskCacheStrategy.ALL);
                        requestOptions.into(new BitmapImageViewTarget(((LogoViewHolder) holder).iconView) {
                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                // setResource(null) clears the view's bitmap; then the error
                                // drawable, which may be null, is shown.
                                setResource(null);
                                ((ImageView) this.view).setImageDrawable(errorDrawable);
                            }

                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition transition) {
                                // setResource already puts the bitmap in the view, and the next
                                // line sets the same bitmap on the holder's view again.
                                setResource(bitmap);
                                ((LogoViewHolder) holder).iconView.setImageBitmap(bitmap);
                            }

                            @Override
                            public void onStart() {
                                super.onStart();
                            }
                        });
                    } catch (Exception e) {
                        // Any failure while building the request is printed, and the row stays
                        // empty.
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // Same request as the logo branch, used for items of type "shape" in the chosen
            // category.
            if (items.get(position).getSl_type().equals("shape")) {
                if (cateName.equals(items.get(position).getCate_name())) {
                    try {
                        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(activity);
                        circularProgressDrawable.setStrokeWidth(5f);
                        circularProgressDrawable.setCenterRadius(30f);
                        circularProgressDrawable.invalidateSelf();
                        circularProgressDrawable.start();
                        RequestBuilder requestBuilder = Glide.with(activity).asBitmap();
                        requestBuilder.load("https://cdn.example/label_maker/images/" + items.get(position).getSl_images());
                        RequestBuilder requestOptions = (RequestBuilder) ((RequestBuilder) requestBuilder.apply(new RequestOptions().override(100, 100)).placeholder(circularProgressDrawable)).diskCacheStrategy(DiskCacheStrategy.ALL);
                        requestOptions.into(new BitmapImageViewTarget(((LogoViewHolder) holder).iconView) {
                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                setResource(null);
                                ((ImageView) this.view).setImageDrawable(errorDrawable);
                            }

                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition transition) {
                                setResource(bitmap);
                                ((LogoViewHolder) holder).iconView.setImageBitmap(bitmap);
                            }

                            @Override
                            public void onStart() {
                                super.onStart();
                            }
                        });
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        }

    }

    public LogoShapeAdapter(AppCompatActivity activity, List<Category> items, String cateName, boolean isLogo) {
        this.items = items;
        this.activity = activity;
        this.listener = (LogoSelectListener) activity;
        this.isLogo = isLogo;
        this.cateName = cateName;
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever its view type.
        return new LogoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.logo_shape_item, parent, false));
    }

    public class LogoViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;

        public LogoViewHolder(View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.label_icon_id);
            ProgressBar progressBar = itemView.findViewById(R.id.progress_loading_item);
            itemView.setOnClickListener(new MultiActionClickListener(this));

        }

        /**
         * Lets code that holds only this holder reach the enclosing adapter.
         */
        public final LogoShapeAdapter getAdapter() {
            return LogoShapeAdapter.this;
        }

    }

    /**
     * Implemented by the activity passed to the constructor.
     */
    public interface LogoSelectListener {
        void onLogoSelected(boolean isLogo, String image);
    }
}
