package app.callbacks;

import android.graphics.drawable.Drawable;

import com.google.android.material.tabs.TabLayout;
import com.draterel.maker.icon.creator.template.design.activities.LabelMakerActivity;

/**
 * d sets resource as the tab icon. resource must be a Drawable or the cast throws. g does nothing.
 */
public class TabIconTarget extends n3.c_2
{
 public final TabLayout.Tab tab;

 public TabIconTarget (LabelMakerActivity activity, TabLayout.Tab tab)
 {
  this.tab = tab;
 }

 @Override
 public void d ( Object resource, o3.b_2 transition )
 {
  tab.setIcon ((Drawable) resource);
 }

 @Override public void g (Drawable placeholder) {}
}
