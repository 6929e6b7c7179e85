/*
 * Launches the app once under Robolectric and captures its first screen as a PNG. A StandInServer
 * is started and RetrofitClient.server is set to its URL before anything is built. The launcher
 * activity is then found, built, given time to settle, and its decor view is drawn into a bitmap.
 * Stopping the server in finally means a failed launch still releases it.
 */
package com.draterel.maker.icon.creator.template.design;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import network.RetrofitClient;
import server.StandInServer;

/**
 * Starts the app (README): the stand-in server, the server setting pointed at it, the manifest's
 * launcher activity under Robolectric, and a PNG of the settled screen at target/app-start.png.
 * It runs only when asked for by name (-Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        StandInServer server = new StandInServer();
        // Set before the activity is built, so any network client created during launch uses this
        // server.
        RetrofitClient.server = server.url();
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // Takes the first activity that answers MAIN with LAUNCHER in this package. An empty
            // result makes get(0) throw IndexOutOfBoundsException.
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
            // asSubclass turns the manifest's class name into an Activity class and throws
            // ClassCastException if the class is not one.
            Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher)
                    .setup().get();
            // Two seconds of simulated main-looper time let posted and delayed callbacks run
            // before the capture.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            View screen = activity.getWindow().getDecorView();
            // The bitmap takes its size from the laid-out decor view, which the configured
            // qualifiers fix. NATIVE graphics mode makes the draw produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File out = new File("target/app-start.png");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("Started " + info.activityInfo.name + "; screen saved to " + out.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
