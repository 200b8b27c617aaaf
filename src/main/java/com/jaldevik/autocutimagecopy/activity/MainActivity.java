/*
 * Each time the screen returns to the foreground, it reloads the list from the app's folder on
 * external storage. Picking an image through ACTION_GET_CONTENT opens the editor with the chosen
 * URI. The grid's view, share and delete callbacks all work on creations by adapter position.
 */
package com.jaldevik.autocutimagecopy.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevik.autocutimagecopy.R;
import com.jaldevik.autocutimagecopy.adapter.MycreationAdapter;
import com.jaldevik.autocutimagecopy.global.Globals;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Home: Start picks a photo for the editor; My Creations lists the saved JPEGs, newest first.
 */
public class MainActivity extends AppCompatActivity implements MycreationAdapter.OnrvgalleyItemClick {
    private static final int PICK_IMAGE = 100;
    private final ArrayList<String> creations = new ArrayList<>();
    private MycreationAdapter mycreationAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Saved creations are shared as plain file:// URIs
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any app that can return an image may answer; the result arrives in
                // onActivityResult under PICK_IMAGE.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
            }
        });
        RecyclerView rvMyCreation = findViewById(R.id.rvMyCreation);
        rvMyCreation.setLayoutManager(new GridLayoutManager(this, 2));
        mycreationAdapter = new MycreationAdapter(this, this, creations);
        rvMyCreation.setAdapter(mycreationAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is rebuilt from disk in onResume, so images saved or deleted elsewhere show up
        // after returning here.
        creations.clear();
        // listFiles gives null when the folder does not exist yet or cannot be read; the list then
        // stays empty.
        File[] files = new File(Environment.getExternalStorageDirectory(), Globals.APP_NAME).listFiles();
        if (files != null) {
            // The names are yyyyMMdd_HHmmss timestamps, so reverse name order is newest first.
            Arrays.sort(files, Collections.reverseOrder());
            for (File file : files) {
                // Only the .jpeg suffix counts; a .jpg file or any other file in the folder is
                // skipped.
                if (file.getName().endsWith(".jpeg")) {
                    creations.add(Uri.fromFile(file).toString());
                }
            }
        }
        mycreationAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without a URI does nothing.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            startActivity(new Intent(this, BackgroundActivity.class).setData(data.getData()));
        }
    }

    @Override
    public void OnGalleyImageItemClick(int position) {
        startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(creations.get(position)), "image/*"));
    }

    @Override
    public void OnGalleyShareItemClick(int position) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(creations.get(position)));
        startActivity(Intent.createChooser(intent, "Share Image using"));
    }

    @Override
    public void OnGalleyDeleteItemClick(int position) {
        // The file is deleted first, then the entry at the same position, so position must still
        // match the list when the tap arrives.
        new File(Uri.parse(creations.get(position)).getPath()).delete();
        creations.remove(position);
        mycreationAdapter.notifyDataSetChanged();
    }
}
