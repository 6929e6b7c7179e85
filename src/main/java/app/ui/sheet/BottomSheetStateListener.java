package app.ui.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import l0.d_2;

/**
 * Passes the state fixed at construction to the behavior each time it is invoked, and always
 * returns true.
 */
public class BottomSheetStateListener implements d_2 {
    public final BottomSheetBehavior behavior;
    public final int state;

    public BottomSheetStateListener(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public boolean a(View host, d_2.a_2 arguments) {
        this.behavior.B(this.state);
        return true;
    }
}
