/*
 * Robolectric tests for the home screen's list of saved pictures. Before each test, setup writes
 * two small JPEGs into the app's folder on external storage and only then builds the activity.
 * Each test taps views inside list rows through tap, then reads the intents the activity fired
 * from its shadow. The tests check that the newer file comes first, and they cover viewing,
 * sharing and deleting a row. The last test checks that the image picker's result opens the
 * editor.
 */
package com.jaldevik.autocutimagecopy.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldevik.autocutimagecopy.R;
import com.jaldevik.autocutimagecopy.global.Globals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Native graphics mode makes Bitmap compress real JPEG data, so the files written in setup are
 * real, decodable images.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * The tests expect newer in row 0 and older in row 1.
     */
    private File older, newer;
    private MainActivity home;
    private RecyclerView creations;

    @Before
    public void saveTwoCreations() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), Globals.APP_NAME);
        // mkdirs returns false when the folder already exists, and that result is ignored; the
        // folder is needed only so FileOutputStream can create the files.
        folder.mkdirs();
        older = new File(folder, "20260101_100000.jpeg");
        newer = new File(folder, "20260102_100000.jpeg");
        for (File file : new File[]{older, newer}) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                // The picture's content does not matter; any decodable 8x8 JPEG at quality 90 will
                // do.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        // The files are written before setup(), so the list shows both as soon as the activity is
        // up, which the count of 2 checks.
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        creations = home.findViewById(R.id.rvMyCreation);
    }

    private void tap(int position, int id) {
        // Idling the main looper lets the RecyclerView lay out and bind its rows.
        // findViewHolderForAdapterPosition returns null for an unbound row, so the chained call
        // would throw.
        shadowOf(getMainLooper()).idle();
        creations.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    @Test
    public void listsTheCreationsNewestFirstAndOpensOne() {
        assertEquals(2, creations.getAdapter().getItemCount());
        tap(0, R.id.iv_creationimage);
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(newer), view.getData());
    }

    @Test
    public void shareSendsThatFile() {
        tap(1, R.id.ll_share);
        // Sharing starts a chooser, and the real send intent is wrapped in its EXTRA_INTENT. Row 1
        // is the older file.
        Intent send = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(Uri.fromFile(older), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteRemovesThatFileAndRowOnly() {
        // Row 0 is the newer file, so only newer should disappear.
        tap(0, R.id.ll_delete);
        assertFalse(newer.exists());
        assertTrue(older.exists());
        assertEquals(1, creations.getAdapter().getItemCount());
        // After the delete, row 0 must now be older, so tapping it must open the older file.
        tap(0, R.id.iv_creationimage);
        assertEquals(Uri.fromFile(older), shadowOf(home).getNextStartedActivity().getData());
    }

    @Test
    public void startPicksAnImageAndOpensTheEditorWithIt() {
        home.findViewById(R.id.btnStart).performClick();
        Intent pick = shadowOf(home).getNextStartedActivity();
        assertEquals("image/*", pick.getType());
        // A cancelled pick with no data must start nothing.
        shadowOf(home).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(home).getNextStartedActivity());

        Uri photo = Uri.parse("content://media/external/images/media/7");
        // A successful pick must forward its content Uri unchanged as the editor's data.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(BackgroundActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(photo, editor.getData());
    }
}
