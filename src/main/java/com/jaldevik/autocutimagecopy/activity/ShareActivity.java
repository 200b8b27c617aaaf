/*
 * Shows the edited bitmap kept in BackgroundActivity.finaleditedbitmap, lets the user save a
 * snapshot of the on-screen frame as a JPEG, and then share that file with fixed target apps or
 * through the system chooser. bindView wires the buttons to onClick, which builds one ACTION_SEND
 * intent per tap; the share cases are gated by isSave, which only the save case sets. Saving
 * redraws mainFrame into a new bitmap and writes it through saveImage, which stores the path in
 * the static _url that the share cases read. It then runs setProgressBar, whose final UI step may
 * open the rate dialog.
 */
package com.jaldevik.autocutimagecopy.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldevik.autocutimagecopy.AD.CommonAds;
import com.jaldevik.autocutimagecopy.R;
import com.jaldevik.autocutimagecopy.global.Globals;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ShareActivity extends AppCompatActivity implements View.OnClickListener {
    public static String _url;
    public ImageView ivBack;
    public ImageView ivHome;
    public TextView txtSave;
    int count;
    /**
     * False until a save in this instance succeeds; each share case checks it first and otherwise
     * only shows the "First Save Image" toast.
     */
    private boolean isSave;
    private FrameLayout mainFrame;
    private ImageView shareImage;
    private ImageView ivFacebook, ivTwitter, ivSnap, ivMore, ivInsta, ivWhatsapp, ivMessenger, ivGoogle, ivSaveBtn;
    private LinearLayout saveLinear;
    public ProgressBar progressBar;
    public TextView textRemaning;
    /**
     * Built while the activity is created on the main thread, so runnables posted to it from the
     * progress worker run on the UI thread, where views may be touched.
     */
    public Handler handler = new Handler();
    /**
     * Written by the worker thread in setProgressBar and read by the runnables it posts, counting
     * from 0 up to 100.
     */
    public int progressStatus = 0;
    private LinearLayout ll_Adview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        // Ad views are filled before the rest of the screen is bound; what they show is decided
        // inside CommonAds.
        CommonAds.NativeBannerAdd120(ShareActivity.this, findViewById(R.id.nativeBannerAd), findViewById(R.id.customLL));
        CommonAds.adaptiveBanner(ShareActivity.this, findViewById(R.id.adaptiveContainer));

        // Allow sharing plain file:// URIs with other apps
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // The method is looked up by name at runtime, so a failed lookup or call lands in
                // the catch, is printed, and onCreate still goes on to bindView.
                StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        bindView();
    }

    /**
     * Looks up the views and makes this activity the click listener of home, the share icons, the
     * save button, saveLinear and textRemaning; ivBack is only looked up here and is made visible
     * later by setProgressBar. It ends by starting the save button's blinking animation and
     * showing the edited bitmap.
     */
    private void bindView() {

        mainFrame = findViewById(R.id.mainfrm);
        ivHome = findViewById(R.id.icHome);
        ivHome.setOnClickListener(this);
        ivBack = findViewById(R.id.icBack);

        shareImage = findViewById(R.id.main_share_image);
        progressBar = findViewById(R.id.progressBar);
        txtSave = findViewById(R.id.txt_save);
        ivMore = findViewById(R.id.ivMore);
        ivMore.setOnClickListener(this);
        ivFacebook = findViewById(R.id.ivFacebook);
        ivFacebook.setOnClickListener(this);
        ivTwitter = findViewById(R.id.ivTwitter);
        ivTwitter.setOnClickListener(this);
        ivInsta = findViewById(R.id.ivInsta);
        ivInsta.setOnClickListener(this);
        ivWhatsapp = findViewById(R.id.ivWhatsapp);
        ivWhatsapp.setOnClickListener(this);
        ivSaveBtn = findViewById(R.id.ivSaveBtn);
        ivSaveBtn.setOnClickListener(this);
        saveLinear = findViewById(R.id.saveLinear);
        saveLinear.setOnClickListener(this);
        ivMessenger = findViewById(R.id.ivMessenger);
        ivMessenger.setOnClickListener(this);
        ivSnap = findViewById(R.id.ivSnap);
        ivSnap.setOnClickListener(this);
        ivGoogle = findViewById(R.id.ivGoogle);
        ivGoogle.setOnClickListener(this);
        textRemaning = findViewById(R.id.textRemaning);
        textRemaning.setOnClickListener(this);

        ivSaveBtn.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blinking));
        setImageBitmap();

    }

    /**
     * When the static bitmap is null the ImageView keeps whatever the layout gave it.
     */
    private void setImageBitmap()
    {
        if (BackgroundActivity.finaleditedbitmap != null) {
            shareImage.setImageBitmap(BackgroundActivity.finaleditedbitmap);
        }
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, Globals.appLink + getPackageName());
        intent.setType("image/jpeg");
        switch (v.getId()) {
            case R.id.icHome: //Home
                // Reports RESULT_OK to an activity that started this one for a result, then
                // closes.
                setResult(RESULT_OK);
                finish();
                break;

            case R.id.ivFacebook: //Facebook
                if (isSave) {
                    // startActivity throws when no activity in the given package handles the
                    // intent; the catch turns that into the "not installed" toast. The cases below
                    // follow the same pattern with other packages.
                    try {
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(_url)));
                        intent.setPackage("com.facebook.katana");
                        startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, "First Save Image", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.ivTwitter: //Twitter
                if (isSave) {
                    try {
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(_url)));
                        intent.setPackage("com.twitter.android");
                        startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(this, "Twitter doesn't installed", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, "First Save Image", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.ivInsta: //Instagram
                if (isSave) {
                    try {
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(_url)));
                        intent.setPackage("com.instagram.android");
                        startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, "First Save Image", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.ivWhatsapp: //WhatsApp
                if (isSave) {
                    try {
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(_url)));
                        intent.setPackage("com.whatsapp");
                        startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, "First Save Image", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.ivMessenger: //FB Messenger
                if (isSave) {
                    try {
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(_url)));
                        intent.setPackage("com.facebook.orca");
                        startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(this, " Facebook Messenger doesn't installed", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, "First Save Image", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ivSnap: //Snap chat
                if (isSave) {
                    try {
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(_url)));
                        intent.setPackage("com.snapchat.android");
                        startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(this, " Snapchat doesn't installed", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, "First Save Image", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ivGoogle: //Google Plus
                if (isSave) {
                    try {
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(_url)));
                        intent.setPackage("com.google.android.apps.plus");
                        startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(this, " Google Plus doesn't installed", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, "First Save Image", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ivMore: //More
                // No package is set here; the chooser lists the apps that accept an image/jpeg
                // ACTION_SEND and the user picks one.
                if (isSave) {
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(_url)));
                    startActivity(Intent.createChooser(intent, "Share Image using"));
                } else {
                    Toast.makeText(this, "First Save Image", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ivSaveBtn:
                // Hiding saveLinear and the save button and stopping its blinking removes the way
                // to start another save; txtSave becomes visible to show the percentage.
                saveLinear.setVisibility(View.GONE);
                txtSave.setVisibility(View.VISIBLE);
                ivSaveBtn.setVisibility(View.GONE);
                ivSaveBtn.clearAnimation();
                // The snapshot replaces the shared static bitmap, so anything reading
                // BackgroundActivity.finaleditedbitmap afterwards gets the render of the whole
                // frame.
                BackgroundActivity.finaleditedbitmap = getMainFrameBitmap(mainFrame);
                // isSave gates every share case above. It is set only when saveImage managed to
                // write; a failed write is told instead of the progress to "saved".
                isSave = saveImage(BackgroundActivity.finaleditedbitmap);
                if (isSave) {
                    setProgressBar();
                } else {
                    Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Renders the layout into a new ARGB_8888 bitmap of its current size, e.g. a 1080x1200 frame
     * gives 1080*1200*4 = 5,184,000 bytes. The layout must already be laid out:
     * Bitmap.createBitmap throws when the width or height is 0.
     */
    static Bitmap getMainFrameBitmap(final FrameLayout mainFrameLayout) {
        Bitmap bitmap = Bitmap.createBitmap(mainFrameLayout.getWidth(), mainFrameLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        mainFrameLayout.draw(canvas);
        return bitmap;
    }

    /**
     * Writes the bitmap under <external storage>/<Globals.APP_NAME>/ and records the path in _url
     * before writing. Returns false when the write throws, so _url may name a file that was never
     * written.
     */
    private boolean saveImage(final Bitmap bitmap) {
        File sd = Environment.getExternalStorageDirectory();
        File dest = new File(sd.getAbsolutePath() + "/" + Globals.APP_NAME);
        // The result of mkdirs is not used; if the folder cannot be made, the FileOutputStream
        // below throws and the method returns false.
        dest.mkdirs();
        // The pattern yields 15 characters (year, month, day, underscore, hour, minute, second)
        // followed by ".jpeg".
        String imageName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpeg";
        File newDest = new File(dest, imageName);
        newDest.renameTo(newDest);
        String strUrl = "file://" + sd.getAbsolutePath() + "/" + Globals.APP_NAME + "/" + imageName;
        _url = sd.getAbsolutePath() + "/" + Globals.APP_NAME + "/" + imageName;

        try {
            OutputStream out = new FileOutputStream(newDest);
            // Quality 100 is the highest JPEG setting; success here is decided only by whether an
            // exception is thrown while writing and closing.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            // Asks the media scanner to index the new file so gallery apps can list it.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(strUrl)));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Runs a progress display after the write has already finished: a worker thread raises
     * progressStatus from 0 to 100 with a 30 ms sleep per step (100 x 30 ms = about 3000 ms) and
     * posts a UI update after each step, so views are only touched inside the posted runnables.
     */
    private void setProgressBar() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (progressStatus < 100) {

                    progressStatus++;
                    try {
                        Thread.sleep(30);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Each posted runnable reads progressStatus when it runs, which can be
                            // later than the increment it was posted after.
                            progressBar.setProgress(progressStatus);
                            txtSave.setText(null);
                            txtSave.setText(String.valueOf(progressStatus) + "%");
                            // Reaching 100 shows the success text, reveals the home and back icons
                            // and may open the rate dialog.
                            if (progressStatus == 100) {
                                textRemaning.setText("Image Save successfully.");
                                ivHome.setVisibility(View.VISIBLE);
                                ivBack.setVisibility(View.VISIBLE);

                                // No prompt once Back has finished this screen: its window is gone.
                                if (!isFinishing() && !Globals.isRate && !Globals.getPrefBoolean(ShareActivity.this, "isRate")) {
                                    ShowRateDialog(ShareActivity.this);
                                }

                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Sets the static Globals.isRate first, so setProgressBar will not prompt again in this
     * process even when the dialog is closed with the dislike button. The dialog is not
     * cancelable, so it closes only through one of its two buttons. Only the 5-star button stores
     * the "isRate" preference, which also keeps the prompt away in later runs.
     */
    public void ShowRateDialog(final Context context) {
        Globals.isRate = true;
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rate_us_dailog);
        dialog.setCancelable(false);
        // Typeface.createFromAsset throws if the named font file is missing from the assets.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Montserrat-Regular.otf");
        TextView txtRate5Star = dialog.findViewById(R.id.txtRate5Star);
        TextView txtDislike = dialog.findViewById(R.id.txtDislike);
        TextView txtAppName = dialog.findViewById(R.id.txtAppName);
        TextView txtRate1 = dialog.findViewById(R.id.txtRate1);
        TextView txtRate2 = dialog.findViewById(R.id.txtRate2);
        txtAppName.setText("Like " + getString(R.string.app_name));
        txtRate1.setTypeface(typeface);
        txtRate2.setTypeface(typeface);
        txtAppName.setTypeface(typeface);
        txtRate5Star.setTypeface(typeface);
        txtDislike.setTypeface(typeface);
        txtRate5Star.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Globals.setPrefBoolean(ShareActivity.this, "isRate", true);
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (Exception e) {
                    Toast.makeText(ShareActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                } finally {
                    dialog.dismiss();
                }

            }

        });
        txtDislike.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }

        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back starts MainActivity instead of returning to the previous screen, then finishes this
        // one.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();

    }
}
