/*
 * Accessibility command that moves a BottomSheetBehavior to the state given at construction
 * whenever it is performed, and reports the action as handled in every case.
 */
package app.ui.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public class BottomSheetStateListener implements AccessibilityViewCommand {
    public final BottomSheetBehavior behavior;
    public final int state;

    public BottomSheetStateListener(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public boolean perform(View host, AccessibilityViewCommand.CommandArguments arguments) {
        this.behavior.setState(this.state);
        return true;
    }
}
