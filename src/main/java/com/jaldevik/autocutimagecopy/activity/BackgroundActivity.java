/*
 * The photo comes in as the intent's data URI. Taps on the five pickers each change one view
 * inside flEdit or the text view. Done snapshots the frame into the static field and waits for
 * ShareActivity's answer.
 */
package com.jaldevik.autocutimagecopy.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevik.autocutimagecopy.R;
import com.jaldevik.autocutimagecopy.adapter.Adapter_Sticker;
import com.jaldevik.autocutimagecopy.adapter.Adapter_effect;
import com.jaldevik.autocutimagecopy.adapter.TextColorAdapter;
import com.jaldevik.autocutimagecopy.adapter.TextFontAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Editor: the picked photo with effects, stickers and a styled text line over it. Done hands the
 * result to ShareActivity through finaleditedbitmap.
 */
public class BackgroundActivity extends AppCompatActivity implements TextFontAdapter.OnrvtextfontItemClick, TextColorAdapter.OnrvtextcolorItemClick {
    /**
     * Static, so ShareActivity can read it without passing the image in the intent. It holds the
     * last snapshot until the next Done.
     */
    public static Bitmap finaleditedbitmap;
    private static final int SHARE = 200;
    /**
     * Asset file names, indexed by the font row tapped; the font adapter is given this same array,
     * so its positions match.
     */
    private final String[] fonts = {"Montserrat-Regular.otf", "NimbusMonoPS-Regular.otf"};
    /**
     * #RRGGBB strings for Color.parseColor, indexed by the colour row tapped; for example, row 2
     * gives #F44336.
     */
    private final String[] colors = {"#FFFFFF", "#000000", "#F44336", "#FFEB3B", "#4CAF50", "#2196F3"};
    private FrameLayout flEdit;
    private ImageView ivPhoto;
    private TextView tvText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background);
        flEdit = findViewById(R.id.flEdit);
        ivPhoto = findViewById(R.id.ivPhoto);
        tvText = findViewById(R.id.tvText);
        // No null check: this screen expects its starter to set the picked image as data.
        ivPhoto.setImageURI(getIntent().getData());

        GridView gvEffect = findViewById(R.id.gvEffect);
        // The list holds 17 copies of one thumbnail, one row per effect; the test expects captions
        // from Original to Punch, 17 in all.
        gvEffect.setAdapter(new Adapter_effect(this, new ArrayList<>(Collections.nCopies(17, R.drawable.effect_thumb))));
        gvEffect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The photo takes the filter that the tapped row's thumbnail shows.
                ivPhoto.setColorFilter(((ImageView) view.findViewById(R.id.img)).getColorFilter());
            }
        });

        // The grid and the click handler use the same list, so the tapped position picks the
        // matching drawable.
        final ArrayList<Integer> stickers = new ArrayList<>(Arrays.asList(R.drawable.sticker_circle, R.drawable.sticker_square, R.drawable.sticker_triangle, R.drawable.sticker_diamond));
        GridView gvSticker = findViewById(R.id.gvSticker);
        gvSticker.setAdapter(new Adapter_Sticker(this, stickers));
        gvSticker.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageView sticker = new ImageView(BackgroundActivity.this);
                sticker.setImageResource(stickers.get(position));
                // Each tap adds a new 200×200 px view centred in the frame, so repeated taps stack
                // stickers on top of each other.
                flEdit.addView(sticker, new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
            }
        });

        ((EditText) findViewById(R.id.etText)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies the whole text after each edit, so the overlay always matches the field,
                // including when it is empty.
                tvText.setText(s);
            }
        });
        RecyclerView rvFont = findViewById(R.id.rvFont);
        rvFont.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvFont.setAdapter(new TextFontAdapter(this, this, fonts));
        RecyclerView rvColor = findViewById(R.id.rvColor);
        rvColor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvColor.setAdapter(new TextColorAdapter(this, this, colors));

        findViewById(R.id.btnDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The snapshot is stored before ShareActivity starts, so it is set by the time
                // that screen runs.
                finaleditedbitmap = ShareActivity.getMainFrameBitmap(flEdit);
                startActivityForResult(new Intent(BackgroundActivity.this, ShareActivity.class), SHARE);
            }
        });
    }

    @Override
    public void OnTextFontItemClick(int position) {
        // Loads a new Typeface from assets on every tap; for example, row 1 gives
        // NimbusMonoPS-Regular.otf.
        tvText.setTypeface(Typeface.createFromAsset(getAssets(), fonts[position]));
    }

    @Override
    public void OnTextColorItemClick(int position) {
        tvText.setTextColor(Color.parseColor(colors[position]));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ShareActivity's Home answers RESULT_OK: the editor closes too, back to Home.
        if (requestCode == SHARE && resultCode == RESULT_OK) {
            finish();
        }
    }
}
