/*
 * Robolectric tests for how the splash screen routes. It starts MoreAppDownloadService and, about
 * six seconds later, opens MainActivity when CommonArray.allHotAppDataBens is empty or
 * SkipTestingActivity when the list has an entry. The tests drive the delay by advancing the main
 * looper's clock. The static list is cleared after each test so entries do not leak between tests.
 */
package com.jaldevik.autocutimagecopy.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.jaldevik.autocutimagecopy.Exit.CommonArray;
import com.jaldevik.autocutimagecopy.Exit.MoreAppDownloadService;
import com.jaldevik.autocutimagecopy.Exit.SkipTestingActivity;
import com.jaldevik.autocutimagecopy.global.Globals;
import com.jaldevik.autocutimagecopy.modal.AppList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * This is the application Robolectric creates for the test, and it records the services and
     * activities that are started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clearLists() {
        // allHotAppDataBens is static, so without this the entry added in one test would change
        // the routing in later tests.
        CommonArray.allHotAppDataBens.clear();
    }

    @Test
    public void offlineWithEmptyListsStartsTheDownloadThenGoesHomeAfterTheDelay() {
        // A null active network makes the device look offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MoreAppDownloadService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // These steps pin the delay: nothing is started by 5900 ms, and MainActivity has started
        // by 6000 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5900));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onlineWithAnEntryGoesThroughTheAdCallbackToThePromoScreen() {
        // With one entry and Robolectric's default connected network, the ad load fails to load
        // and the failure callback leads to the promo screen instead of MainActivity.
        CommonArray.allHotAppDataBens.add(new AppList("App", "https://example.com/app", "app.png"));
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(6000));
        assertEquals(SkipTestingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedPermissionStillStartsTheDownloadAndRoutes() {
        // A stored isPermission flag must not skip the service start or the routing.
        Globals.setPrefBoolean(app, "isPermission", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(6000));
        assertEquals(MoreAppDownloadService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void networkComingBackStartsTheDownloadAgain() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Services started during creation are cleared, so the next check sees only the start
        // caused by the broadcast.
        shadowOf(app).clearStartedServices();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling delivers the connectivity broadcast to the receiver and runs what it posts.
        shadowOf(getMainLooper()).idle();
        assertEquals(MoreAppDownloadService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
