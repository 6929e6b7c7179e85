/*
 * Keeps the splash screen's start button and status text as final references set once by the
 * constructor.
 */
package databinding;

import android.widget.Button;
import android.widget.TextView;

/**
 * The views of activity_splash.
 */
public class SplashBinding {
    public final Button startButton;
    public final TextView statusText;

    public SplashBinding(Button startButton, TextView statusText) {
        this.startButton = startButton;
        this.statusText = statusText;
    }
}
