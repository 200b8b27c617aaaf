/*
 * Walks the app from its launcher activity in fixed steps: start any requested services, let real
 * time pass for background threads, advance the main looper, then open any requested screens.
 * After the last step it draws the current screen into a 480×800 PNG.
 */
package com.jaldevik.autocutimagecopy;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as its host would: the launcher activity from the manifest, the services it
 * starts and each screen it goes on to, with time passing in real steps. Prints each screen and
 * saves the last one to target/start.png. Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Uses the launch intent the manifest declares, so the run starts where a tap on the app
        // icon would.
        Activity activity = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        for (int step = 0; step < 80; step++) {
            Intent next;
            // Services are started before the sleep so their background threads get this step's
            // 100 ms to work.
            while ((next = shadowOf(app).getNextStartedService()) != null) {
                // The original intent is passed so the service sees the same extras and component.
                Robolectric.buildService((Class<Service>) Class.forName(next.getComponent().getClassName()), next).create().startCommand(0, 1);
            }
            // The real sleep lets background threads such as the download run; idling the looper
            // alone would not give them time.
            Thread.sleep(100);
            // Runs posted work and delayed callbacks due within the next 100 ms. Over 80 steps,
            // about 8 s of app time passes.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            // Each started activity becomes the current screen in turn, so after the loop activity
            // is the last screen reached.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                activity = launch(next);
            }
        }
        View root = activity.getWindow().getDecorView();
        // Lays out the window at a fixed 480×800 px, so the saved image has the same size as the
        // bitmap below.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        System.out.println("Screen: " + activity.getClass().getName());
        return activity;
    }
}
