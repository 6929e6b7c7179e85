package com.draterel.maker.icon.creator.template.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.draterel.maker.icon.creator.template.design.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void launcherActivityShowsItsStartButton() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(SplashActivity.class.getName(), found.get(0).activityInfo.name);

        SplashActivity activity = (SplashActivity) Robolectric.buildActivity(
                Class.forName(found.get(0).activityInfo.name).asSubclass(SplashActivity.class), launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY));

        assertNotNull(activity.binding.startButton);
        assertEquals(View.VISIBLE, activity.binding.startButton.getVisibility());
        assertEquals(View.GONE, activity.binding.statusText.getVisibility());
    }
}
