package app.callbacks;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import android.graphics.drawable.Drawable;

import com.google.android.material.tabs.TabLayout;
import com.draterel.maker.icon.creator.template.design.activities.LabelMakerActivity;

/**
 * onResourceReady sets resource as the tab icon. resource must be a Drawable or the cast throws.
 * onLoadCleared does nothing.
 */
public class AltTabIconTarget extends CustomTarget
{
 public final TabLayout.Tab tab;

 public AltTabIconTarget (LabelMakerActivity activity, TabLayout.Tab tab)
 {
  this.tab = tab;
 }

 @Override
 public void onResourceReady ( Object resource, Transition transition )
 {
  tab.setIcon ((Drawable) resource);
 }

 @Override public void onLoadCleared (Drawable placeholder) {}
}
