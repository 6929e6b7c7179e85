/*
 * Fills the dialog's animated recycler view with a single item bound in badge-only mode and sets
 * it scrolling in an endless loop. PlansDialog posts it to the UI thread after the dialog's
 * content view is set, so the view lookup here finds the list.
 */
package app.promo;

import android.app.Dialog;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.draterel.maker.icon.creator.template.design.R;
import com.draterel.maker.icon.creator.template.design.util.AutoScrollRecyclerView;

import java.util.ArrayList;

import app.callbacks.BaseActivity;

public class AnimationStarter implements Runnable {
    public final Dialog dialog;
    public final BaseActivity activity;

    public AnimationStarter(PlansDialog plansDialog, Dialog dialog, BaseActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }


    @Override
    public void run() {
        // With variant 1 the adapter hides the title and icon and shows only the badge, so the
        // empty title below is never displayed.
        int variant = 1;
        AutoScrollRecyclerView recyclerView = dialog.findViewById(R.id.rv_animation);

        ArrayList<ProItem> items= new ArrayList<>();

        items.add(new ProItem("",R.drawable.pro_items_bg));
        ProItemAdapter adapter = new ProItemAdapter(items, variant);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        // switch auto scrolling on, keeping the current speed
        int speed = recyclerView.scrollSpeed;
        recyclerView.reverseScroll = false;
        recyclerView.scrollSpeed = speed;
        recyclerView.autoScrollEnabled = true;
        recyclerView.refreshLayoutManager();
        recyclerView.startScroll();
        recyclerView.setLoopEnabled(true);

    }
}
