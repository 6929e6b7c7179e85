/*
 * Acts as the callback for two ad flows and keeps a target and an item position. After a rewarded
 * ad it opens the template editor for the holder's item. After an interstitial it resets the
 * action counter on a true result and opens the preview for the saved image at that position.
 */
package app.adapter;

import android.content.Intent;

import com.draterel.maker.icon.creator.template.design.activities.PreviewActivity;

import prefs.AppPrefs;

import app.ads.InterstitialAdManager;

import app.rewarded.RewardedAdManager;

public final class RewardCallback implements RewardedAdManager.OnRewardListener, InterstitialAdManager.LoadCallback {

    public final Object target;
    public final int position;

    /**
     * Opens the editor whatever rewarded holds. target must come from the VideoViewHolder
     * constructor, or the cast throws.
     */
    @Override
    public void onRewardResult(boolean rewarded) {
        ((TemplateAdapter.VideoViewHolder) target).openEditor(position);
    }

    /**
     * Valid only for instances built with the ItemClickListener constructor, since target is cast
     * to that type.
     */
    @Override
    public void onResult(boolean result) {
        SavedImagesAdapter.SavedViewHolder.ItemClickListener listener = (SavedImagesAdapter.SavedViewHolder.ItemClickListener) this.target;
        int pos = position;
        if (result) {
            AppPrefs.getInstance(listener.getHolder().getAdapter().context).setUserActionCounter(0);
        }
        listener.getHolder().getAdapter().context.startActivity(new Intent(listener.getHolder().getAdapter().context, PreviewActivity.class).
                putExtra("filePath" , listener.getHolder().getAdapter().items.get(pos).getPathString()));
    }

    public RewardCallback(final TemplateAdapter.VideoViewHolder target, final int position) {
        this.target = target;
        this.position = position;
    }

    public RewardCallback(final SavedImagesAdapter.SavedViewHolder.ItemClickListener target, final int position) {
        this.target = target;
        this.position = position;
    }
}
