/*
 * Groups the home fragment's list, loading spinner and refresh control as final references that
 * the constructor sets once.
 */
package databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of home_fragment.
 */
public class HomeFragmentBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    /**
     * Typed as a TextView, so refresh clicks are attached to it like any other view.
     */
    public final TextView refreshButton;

    public HomeFragmentBinding(ConstraintLayout rootView, RecyclerView recyclerView, ProgressBar progressBar, TextView refreshButton) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.refreshButton = refreshButton;
    }
}
