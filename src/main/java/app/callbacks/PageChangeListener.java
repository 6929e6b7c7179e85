/*
 * Reacts to ViewPager2 page selection by handing the new position to a TabSwitchTask for the
 * LabelMakerActivity.
 */
package app.callbacks;

import androidx.viewpager2.widget.ViewPager2;

import com.draterel.maker.icon.creator.template.design.activities.LabelMakerActivity;

public class PageChangeListener extends ViewPager2.OnPageChangeCallback
{
 public final LabelMakerActivity activity;

 public PageChangeListener (LabelMakerActivity activity) {this.activity = activity;}
 @Override
 public void onPageSelected (int position)
 {
  // The task starts in mode 0 on this new thread, then reposts itself in mode 1 to the UI thread.
  new Thread (new TabSwitchTask (this, position, 0)).start ();
 }
}
