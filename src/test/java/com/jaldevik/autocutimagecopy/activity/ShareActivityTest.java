/*
 * Robolectric tests for the screen that saves the edited picture and then shares it. Before each
 * test, setup puts a 200x200 solid blue bitmap into BackgroundActivity's static field, clears
 * Globals.isRate and builds ShareActivity. The tests cover four cases: sharing is refused before a
 * save, a save that cannot write, pressing back while the save progress runs, and the full path.
 * In the full path the JPEG is written and announced to the media scanner, the share targets send
 * it, progress reaches 100 and the rate dialog is used.
 */
package com.jaldevik.autocutimagecopy.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaldevik.autocutimagecopy.R;
import com.jaldevik.autocutimagecopy.global.Globals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {
    private ShareActivity share;

    @Before
    public void openWithAnEditedPicture() {
        // Globals.isRate is static, so it can carry over from an earlier test; the last test needs
        // it false so the rate dialog can appear.
        Globals.isRate = false;
        // The blue fill lets the full-path test check, from the saved file's centre pixel, that
        // this bitmap is what was written.
        BackgroundActivity.finaleditedbitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        BackgroundActivity.finaleditedbitmap.eraseColor(Color.BLUE);
        share = Robolectric.buildActivity(ShareActivity.class).setup().get();
    }

    @Test
    public void refusesToShareBeforeSavingAndBackOpensHome() {
        share.findViewById(R.id.ivWhatsapp).performClick();
        assertEquals("First Save Image", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(share).getNextStartedActivity());
        // Before any save, back must start MainActivity.
        share.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSaveThatCannotWriteIsToldAndSharingStaysRefused() throws Exception {
        // Creating a plain file at the app folder's path stops the folder from being made as a
        // directory, so the save cannot write. The assert proves nothing was at that path before.
        assertTrue(new File(Environment.getExternalStorageDirectory(), Globals.APP_NAME).createNewFile());
        share.findViewById(R.id.ivSaveBtn).performClick();
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        share.findViewById(R.id.ivWhatsapp).performClick();
        assertEquals("First Save Image", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(share).getNextStartedActivity());
    }

    @Test
    public void backWhileTheSaveProgressRunsOpensNoRatePrompt() throws Exception {
        share.findViewById(R.id.ivSaveBtn).performClick();
        share.onBackPressed();
        // The progress is advanced off the main thread. The loop waits up to 100 × 50 ms = 5 s of
        // real time and idles the main looper so posted updates run, then stops once progress is
        // 100.
        for (int i = 0; i < 100 && share.progressBar.getProgress() < 100; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(100, share.progressBar.getProgress());
        // Back was pressed before the progress finished, so no dialog may appear even after it
        // completes.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void saveWritesTheJpegThenTargetsSendItAndTheRatePromptOpens() throws Exception {
        share.findViewById(R.id.ivSaveBtn).performClick();
        File[] saved = new File(Environment.getExternalStorageDirectory(), Globals.APP_NAME).listFiles();
        assertEquals(1, saved.length);
        // The name must be eight digits, an underscore, six digits and then .jpeg.
        assertTrue(saved[0].getName().matches("\\d{8}_\\d{6}\\.jpeg"));
        Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
        int pixel = jpeg.getPixel(jpeg.getWidth() / 2, jpeg.getHeight() / 2);
        // JPEG is lossy, so the check uses thresholds instead of an exact pure blue.
        assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 50);
        // findFirst().get() throws if no media-scanner broadcast was sent, and the broadcast's
        // path must equal the saved file's path.
        assertEquals(saved[0].getPath(), shadowOf(share.getApplication()).getBroadcastIntents().stream()
                .filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())).findFirst().get().getData().getPath());

        share.findViewById(R.id.ivWhatsapp).performClick();
        Intent send = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // This share target sends to one fixed package.
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals("image/jpeg", send.getType());
        // ShareActivity._url holds the path of the saved file that each share sends.
        assertEquals(Uri.fromFile(new File(ShareActivity._url)), send.getParcelableExtra(Intent.EXTRA_STREAM));

        share.findViewById(R.id.ivMore).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(share).getNextStartedActivity().getAction());

        TextView status = share.findViewById(R.id.textRemaning);
        // As in the progress test, wait up to 5 s for the status text posted when the save
        // completes.
        for (int i = 0; i < 100 && !"Image Save successfully.".equals(status.getText().toString()); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals("Image Save successfully.", status.getText().toString());
        assertEquals(100, ((ProgressBar) share.findViewById(R.id.progressBar)).getProgress());
        assertEquals(View.VISIBLE, share.findViewById(R.id.icHome).getVisibility());

        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        // The five-star choice must store isRate as true, open the store details page for this
        // package and dismiss the dialog.
        rate.findViewById(R.id.txtRate5Star).performClick();
        assertTrue(Globals.getPrefBoolean(share, "isRate"));
        assertEquals(Uri.parse("market://details?id=" + share.getPackageName()), shadowOf(share).getNextStartedActivity().getData());
        assertFalse(rate.isShowing());

        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent
        // that no installed app handles, so this tap must end in the not-installed toast.
        shadowOf(share.getApplication()).checkActivities(true);
        share.findViewById(R.id.ivFacebook).performClick();
        assertEquals("Facebook doesn't installed", ShadowToast.getTextOfLatestToast());

        share.findViewById(R.id.icHome).performClick();
        // The home icon sets RESULT_OK and finishes this screen.
        assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
        assertTrue(share.isFinishing());
    }
}
