/*
 * Fills the shared lists before the screen is created, since onCreate reads them then, and checks
 * the intents that taps and Start produce.
 */
package com.jaldevik.autocutimagecopy.Exit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.jaldevik.autocutimagecopy.R;
import com.jaldevik.autocutimagecopy.activity.MainActivity;
import com.jaldevik.autocutimagecopy.modal.AppList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SkipTestingActivityTest {

    /**
     * Clears the static lists so the entries added here do not reach other tests.
     */
    @After
    public void clearLists() {
        CommonArray.Cross_platform_data.clear();
        CommonArray.allHotAppDataBens.clear();
        CommonArray.Accountwise_App.clear();
    }

    @Test
    public void showsTheListsOpensEachTappedEntryAndStartGoesHome() {
        // One slide, two hot apps and one account app give each view a known size and known URLs.
        CommonArray.Cross_platform_data.add(new AppList("Banner", "https://example.com/banner", "banner.png"));
        CommonArray.allHotAppDataBens.add(new AppList("Hot 1", "https://example.com/hot1", "hot1.png"));
        CommonArray.allHotAppDataBens.add(new AppList("Hot 2", "https://example.com/hot2", "hot2.png"));
        CommonArray.Accountwise_App.add(new AppList("Account", "https://example.com/account", "account.png"));
        SkipTestingActivity activity = Robolectric.buildActivity(SkipTestingActivity.class).setup().get();

        GridView hot = activity.findViewById(R.id.gvHotApps);
        // Two children means the grid shows exactly the two hot entries added above.
        assertEquals(2, hot.getChildCount());
        hot.getChildAt(1).performClick();
        assertView(activity, "https://example.com/hot2");
        ((GridView) activity.findViewById(R.id.gvAccountApps)).getChildAt(0).performClick();
        assertView(activity, "https://example.com/account");
        ((ViewPager) activity.findViewById(R.id.vpSlider)).findViewById(R.id.ivGalleryImage).performClick();
        assertView(activity, "https://example.com/banner");

        activity.findViewById(R.id.btnStart).performClick();
        // Start must open Home and finish this screen in the same click.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private static void assertView(SkipTestingActivity activity, String url) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }
}
