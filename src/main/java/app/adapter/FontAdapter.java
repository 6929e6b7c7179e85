/*
 * Shows one row per font file name and draws each row's label in that font, loaded from the assets
 * "fonts/" folder. When a row is tapped, a freshly loaded Typeface is passed to the hosting
 * context.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draterel.maker.icon.creator.template.design.R;

import java.util.ArrayList;
import java.util.List;

public class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<String> items;
    public final Context context;
    public final FontSelectListener listener;

    /**
     * A Typeface is built from "fonts/" plus the item name on every bind, so an item "a.ttf" reads
     * fonts/a.ttf. A missing asset makes createFromAsset throw.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((FontViewHolder) holder).fontNameView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + items.get(position)));
    }

    public FontAdapter(Context context, List<String> items) {
        this.items = items;
        this.context = context;
        // The context must implement FontSelectListener, or the cast throws ClassCastException.
        this.listener = ((FontAdapter.FontSelectListener) context);
    }

    @Override
    public int getItemCount() {
        // A null list becomes an empty one, giving zero rows.
        if (items == null) {
            items = new ArrayList<>();
        }
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FontViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fonts_item, parent, false));
    }

    public class FontViewHolder extends RecyclerView.ViewHolder {
        public final TextView fontNameView;

        public FontViewHolder(View itemView) {
            super(itemView);
            fontNameView = itemView.findViewById(R.id.item_font_txt_id);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // The typeface is loaded again from the tapped row's name rather than read
                        // from the view.
                        listener.onFontSelected(Typeface.createFromAsset(context.getAssets(), "fonts/" + items.get(FontAdapter.FontViewHolder.this.getAdapterPosition())));
                    }

                }
            });

        }

    }

    public interface FontSelectListener {
        void onFontSelected(Typeface typeface);
    }
}
