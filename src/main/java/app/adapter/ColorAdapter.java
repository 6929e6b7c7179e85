/*
 * Lists color swatches, marks one as selected and reports taps to the hosting context. Each item
 * is either a color string for Color.parseColor or "grad", which draws a fixed tint and is
 * reported with paintGrad true. The selected index starts from saved preferences and changes and
 * is saved on each tap. Both the old and the new row are rebound so the check mark moves.
 */
package app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.draterel.maker.icon.creator.template.design.R;

import prefs.AppPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<String> items;
    public final Context context;
    public final ColorSelectListener listener;
    /**
     * Index of the checked swatch, shared by binding and the click handler.
     */
    public int selectedPos = 0;

    public ColorAdapter(Context context, List<String> items) {
        this.items = items;
        this.context = context;
        // The context must implement ColorSelectListener, or this cast throws ClassCastException.
        this.listener = ((ColorAdapter.ColorSelectListener) context);
        // Throws NullPointerException unless AppPrefs has been set up earlier, since its static
        // preferences are read directly below.
        Objects.requireNonNull(AppPrefs.instance);
        this.selectedPos = AppPrefs.preferences.getInt("setColorAdapterPos", 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder colorViewHolder = ((ColorViewHolder) holder);
        if (items.get(position).equals("grad")) {
            colorViewHolder.circleView.setImageTintList(ColorStateList.valueOf(Color.parseColor("#E1464647")));
            colorViewHolder.checkIcon.setVisibility(View.GONE);
            if (this.selectedPos == position) {
                colorViewHolder.checkIcon.setVisibility(View.VISIBLE);
            } else {
                colorViewHolder.checkIcon.setVisibility(View.GONE);
            }
        } else {
            // Items other than "grad" must be parseable colors such as "#FF0000"; otherwise
            // parseColor throws IllegalArgumentException.
            colorViewHolder.circleView.setImageTintList(ColorStateList.valueOf(Color.parseColor(items.get(position))));
            if (this.selectedPos == position) {
                colorViewHolder.checkIcon.setVisibility(View.VISIBLE);
            } else {
                colorViewHolder.checkIcon.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public int getItemCount() {
        // A null list is replaced with an empty one, so the adapter reports zero rows instead of
        // throwing.
        if (items == null) {
            items = new ArrayList<>();
        }
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.colors_item, parent, false));
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public final ImageView circleView;
        public final ImageView checkIcon;

        public ColorViewHolder(View itemView) {
            super(itemView);

            circleView = itemView.findViewById(R.id.circle_clr_id);
            checkIcon = itemView.findViewById(R.id.icon_clr_chck);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The old index is kept before the update so that row can be redrawn without
                    // its check. Tapping the row that is already selected just rebinds it twice.
                    int lastpos = selectedPos;
                    selectedPos = ColorViewHolder.this.getAdapterPosition();
                    ColorAdapter.this.notifyItemChanged(selectedPos);
                    ColorAdapter.this.notifyItemChanged(lastpos);
                    AppPrefs.getInstance(context).setColorAdapterPosition(selectedPos);

                    // The tapped string goes to the listener with paintGrad true only for "grad".
                    // A null listener is skipped.
                    if (items.get(ColorViewHolder.this.getAdapterPosition()).equals("grad")) {
                        if (listener != null) {
                            listener.onColorSelected(items.get(selectedPos), true);
                        }
                    } else {
                        if (listener != null) {
                            listener.onColorSelected(items.get(selectedPos), false);
                        }
                    }

                }
            });

        }

    }

    /**
     * Implemented by the hosting context; color is the tapped item string.
     */
    public interface ColorSelectListener {
        void onColorSelected(String color, boolean paintGrad);
    }
}
