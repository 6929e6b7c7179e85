/*
 * A runnable that reposts itself, stepping an index through an animation array and showing one of
 * the activity's two animated views at a time. It reschedules on the given handler every 1000 ms
 * while the activity's animationStopped flag is false.
 */
package app.callbacks;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import com.draterel.maker.icon.creator.template.design.activities.EditingActivity;

public class AnimationCycler implements Runnable {

    public final EditingActivity activity;
    public final Animation[] animations;
    public final Handler handler;
    public int index;

    public AnimationCycler(EditingActivity editingActivity, int startIndex, Animation[] animArr, Handler handler) {
        this.activity = editingActivity;
        this.animations = animArr;
        this.handler = handler;
        this.index = startIndex;
    }


    // Alternates the two animated views each second until the activity stops the cycle
    @Override
    public void run() {
        // The index advances before use and wraps to 0; with two animations and a start index of
        // 0, successive runs use 1, 0, 1, and so on.
        index++;
        if (index >= animations.length) {
            index = 0;
        }
        if (!activity.animationStopped) {
            // Index 0 plays on the second view and hides the first; every other index does the
            // reverse.
            if (index == 0) {
                activity.firstAnimatedView.clearAnimation();
                activity.firstAnimatedView.setVisibility(View.GONE);
                activity.secondAnimatedView.setVisibility(View.VISIBLE);
                activity.secondAnimatedView.startAnimation(animations[index]);
            } else {
                activity.firstAnimatedView.setVisibility(View.VISIBLE);
                activity.secondAnimatedView.clearAnimation();
                activity.secondAnimatedView.setVisibility(View.GONE);
                activity.firstAnimatedView.startAnimation(animations[index]);
            }
            // The repost sits inside the check, so setting animationStopped ends the loop at the
            // next tick.
            handler.postDelayed(this, 1000L);
        }
    }
}
