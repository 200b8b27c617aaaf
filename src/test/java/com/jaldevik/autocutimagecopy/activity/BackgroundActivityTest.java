/*
 * Opens the editor on a plain red 300×300 photo written to the cache dir, then drives it through
 * its grids, text field and pickers with simulated taps. Drawing uses native graphics, so pixels
 * read from the Done snapshot reflect the colour filter that was applied.
 */
package com.jaldevik.autocutimagecopy.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldevik.autocutimagecopy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundActivityTest {
    private BackgroundActivity editor;
    private GridView effects;

    @Before
    public void openWithARedPhoto() throws Exception {
        // A solid red photo makes a greyscale result easy to check: red becomes a nonzero grey.
        Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        editor = Robolectric.buildActivity(BackgroundActivity.class, new Intent().setData(Uri.fromFile(file))).setup().get();
        effects = editor.findViewById(R.id.gvEffect);
    }

    private void tapEffect(int position) {
        // Passes the row's own view because the editor reads the thumbnail's filter from the
        // tapped view.
        effects.performItemClick(effects.getChildAt(position), position, 0);
    }

    @Test
    public void effectRowsShowTheirCaptions() {
        String[] captions = new String[17];
        for (int i = 0; i < 17; i++) {
            // Builds each row straight from the adapter, so every one of the 17 captions can be
            // checked even if it is not on screen.
            captions[i] = ((TextView) effects.getAdapter().getView(i, null, effects).findViewById(R.id.img_name)).getText().toString();
        }
        assertArrayEquals(new String[]{"Original", "Greyscale", "Sepia", "Bloom", "Kakao", "Old", "Moon", "Night", "Charm", "Happy", "Candy", "Smoky", "Green", "Toon", "Moonrise", "Midnight", "Punch"}, captions);
    }

    @Test
    public void greyscaleTurnsThePhotoGreyAndDoneHandsItToShare() {
        // Row 1 is Greyscale, per the caption order checked above.
        tapEffect(1);
        editor.findViewById(R.id.btnDone).performClick();
        Bitmap edited = BackgroundActivity.finaleditedbitmap;
        // Samples the centre pixel. A nonzero red with equal channels means the greyscale filter
        // reached the snapshot and the photo was really drawn.
        int pixel = edited.getPixel(edited.getWidth() / 2, edited.getHeight() / 2);
        assertNotEquals(0, Color.red(pixel));
        assertEquals(Color.red(pixel), Color.green(pixel));
        assertEquals(Color.red(pixel), Color.blue(pixel));

        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // Sends RESULT_OK back as ShareActivity's Home would, which should close the editor.
        shadowOf(editor).receiveResult(share, Activity.RESULT_OK, null);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void originalClearsTheEffect() {
        tapEffect(1);
        // Row 0 is Original, so the filter Greyscale set must be gone afterwards.
        tapEffect(0);
        assertNull(((ImageView) editor.findViewById(R.id.ivPhoto)).getColorFilter());
    }

    @Test
    public void stickerTapAddsItOverThePhoto() {
        FrameLayout frame = editor.findViewById(R.id.flEdit);
        int before = frame.getChildCount();
        GridView stickers = editor.findViewById(R.id.gvSticker);
        // Adds the third sticker; only the frame's child count is checked, not which drawable it
        // shows.
        stickers.performItemClick(stickers.getChildAt(2), 2, 0);
        assertEquals(before + 1, frame.getChildCount());
    }

    @Test
    public void typedTextShowsInTheTappedFontAndColour() {
        ((EditText) editor.findViewById(R.id.etText)).setText("Hello");
        TextView text = editor.findViewById(R.id.tvText);
        assertEquals("Hello", text.getText().toString());
        // Kept to show that tapping font row 1 really changes the typeface.
        Typeface before = text.getTypeface();
        ((RecyclerView) editor.findViewById(R.id.rvFont)).getChildAt(1).performClick();
        assertNotEquals(before, text.getTypeface());
        ((RecyclerView) editor.findViewById(R.id.rvColor)).getChildAt(2).performClick();
        // Colour row 2 is #F44336 in the editor's colour array.
        assertEquals(Color.parseColor("#F44336"), text.getCurrentTextColor());
    }
}
