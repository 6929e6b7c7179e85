/*
 * Feeds a list view with language rows. Each row shows its model's name and a tick background when
 * the model reports that it is selected.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.draterel.maker.icon.creator.template.design.R;
import com.draterel.maker.icon.creator.template.design.models.LangModel;

import java.util.List;

public class LangAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public List<LangModel> langs;

    public LangAdapter(Activity activity, List<LangModel> langs) {
        this.langs = langs;
        this.inflater = activity.getLayoutInflater();
    }

    @Override
    public int getCount() {
        // Throws NullPointerException if langs is null, since here it is not replaced with an
        // empty list.
        return langs.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the LangModel; callers that need the model read langs
        // directly.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        LangAdapter.LangViewHolder holder = null;
        // New rows inflate the layout and store their holder as the view's tag. Recycled rows read
        // the holder back, so findViewById runs only once per row view.
        if (view == null) {
            view = inflater.inflate(R.layout.lang_view_item, viewGroup, false);
            holder = new LangViewHolder();
            holder.nameView = (TextView) view.findViewById(R.id.tv_user_name);

            holder.checkView = (ImageView) view.findViewById(R.id.iv_check_box);
            view.setTag(holder);
        } else {
            holder = (LangViewHolder) view.getTag();
        }

        LangModel model = langs.get(position);

        holder.nameView.setText(model.getUserName());


        // Both branches set the background, so a recycled row never keeps the previous item's
        // tick.
        if (langs.get(position).isSelected()) {
            holder.checkView.setBackgroundResource(R.drawable.ic_lang_tick);
        } else {
            holder.checkView.setBackgroundResource(R.color.transparnt);

        }


        return view;
    }

    //Class holding the List view items
    public class LangViewHolder {
        public TextView nameView;
        public ImageView checkView;
    }
}
