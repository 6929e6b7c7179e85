package app.callbacks;

import com.draterel.maker.icon.creator.template.design.activities.LabelMakerActivity;
import com.draterel.maker.icon.creator.template.design.models.Swap;

import data.DataStore;
import viewmodels.HomeViewModel;

public final class TabSwitchTask implements Runnable
{
 public final PageChangeListener host;
 public final int position;
 public final int mode;

 /**
  * Reacts to a page change. Mode 0 reposts the task to the UI thread in mode 1,
  * which publishes a {@link Swap} when the selected category changed.
  *
  * @param host     - The enclosing listener.
  * @param position - The selected page position.
  * @param mode     - 0 to move to the UI thread, any other value to handle the change.
  */
 public TabSwitchTask (PageChangeListener host, int position, int mode)
 {
  this.mode = mode;
  this.host = host;
  this.position = position;
 }

 @Override
 public final void run ()
 {
  switch (mode) {
   case 0:
    host.activity.runOnUiThread (new TabSwitchTask (host, position, 1));
    return;
   default: {
    PageChangeListener host = this.host;
    int position = this.position;
    LabelMakerActivity activity = host.activity;

    // A Swap is posted only when the page differs from the recorded tab, so reselecting the same
    // page sends nothing.
    if (activity.selectedTab != position) {
     HomeViewModel viewModel = activity.homeViewModel;
     // position must be a valid index into DataStore.categories.
     Swap swap = new Swap (position, DataStore.categories.get (position).getCate_name ());
     viewModel.categories.postValue (swap);
     System.out.println ("Swapping-> " + DataStore.categories.get (position).getCate_name () + ": " + position);
    }
    // The position is recorded in both cases, on the UI thread.
    host.activity.selectedTab = position;
   }
  }
 }
}
