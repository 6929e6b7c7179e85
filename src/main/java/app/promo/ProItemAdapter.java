/*
 * Binds ProItem rows into the promo recycler view, inflating one shared row layout for each
 * holder. The variant fixed at construction decides how every row looks. Variant 1 shows only the
 * pro badge and ignores the item's title; any other value shows the title and icon and hides the
 * badge. AnimationStarter uses variant 1 with a single item.
 */
package app.promo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draterel.maker.icon.creator.template.design.R;

import java.util.ArrayList;

public class ProItemAdapter extends RecyclerView.Adapter<ProItemAdapter.ProItemViewHolder> {
    public ArrayList<ProItem> items;
    public int variant;

    public ProItemAdapter(ArrayList<ProItem> items, int variant) {
        this.items = items;
        this.variant = variant;
    }

    @NonNull
    @Override
    public ProItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pro_item_layout, parent, false);
        return new ProItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProItemViewHolder holder, int position) {
        // Visibility is set in both branches because holders are recycled, and a rebound row must
        // not keep the state of its previous binding.
        if (variant == 1) {
            holder.titleView.setVisibility(View.GONE);
            holder.iconView.setVisibility(View.GONE);
            holder.proBadge.setVisibility(View.VISIBLE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.iconView.setVisibility(View.VISIBLE);
            holder.proBadge.setVisibility(View.GONE);
            holder.titleView.setText(items.get(position).title);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the row's three views once per inflated layout, so binding does not repeat the
     * lookups.
     */
    public static class ProItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView proBadge, iconView;

        public ProItemViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            proBadge = itemView.findViewById(R.id.iv_pro);
            iconView = itemView.findViewById(R.id.iv);
        }
    }
}
