/*
 * Splash screen that starts ad setup, a background service and a connectivity receiver, then
 * routes onward after a fixed 6-second delay. With a network, routing waits for
 * AllAdCommonClass.AdShowActivityQue to call back; without one it happens at once. In both paths
 * it opens MainActivity when all three CommonArray lists are empty and SkipTestingActivity
 * otherwise, then finishes. The receiver registered in onCreate is unregistered in onDestroy.
 */
package com.jaldevik.autocutimagecopy.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaldevik.autocutimagecopy.AD.AllAdCommonClass;
import com.jaldevik.autocutimagecopy.AD.AllAdsKeyPlace;
import com.jaldevik.autocutimagecopy.AD.Comman;
import com.jaldevik.autocutimagecopy.Exit.CommonArray;
import com.jaldevik.autocutimagecopy.Exit.MoreAppDownloadService;
import com.jaldevik.autocutimagecopy.Exit.SkipTestingActivity;
import com.jaldevik.autocutimagecopy.R;
import com.jaldevik.autocutimagecopy.adapter.SplashAppListAdapter;
import com.jaldevik.autocutimagecopy.global.Globals;
import com.jaldevik.autocutimagecopy.receiver.NetworkChangeReceiver;
import com.google.android.gms.ads.MobileAds;
import com.wang.avi.AVLoadingIndicatorView;

public class SplashActivity extends AppCompatActivity {
    /**
     * Set in onCreate for four manufacturer names; they stay null on other devices or once the
     * "isPermission" preference is true.
     */
    String AUTO_START_PACKAGE_NAME;
    String AUTO_START_ACTIVITY;
    public TextView textView;
    private NetworkChangeReceiver mNetworkBroadcastReceiver;
    public Animation zoomout;
    private Animation zoomin;
    private GridLayoutManager gridLayoutManager;
    private LinearLayout llStart, llPrivacyPolicy;
    private GridView rvApplist;
    private SplashAppListAdapter objAppListAdapter;
    AVLoadingIndicatorView indicatorView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // MobileAds is initialised with the app ID from AllAdsKeyPlace before the splash ad
        // request is queued.
        MobileAds.initialize(this, AllAdsKeyPlace.AM_AppID);
        AllAdCommonClass.AdSplashRequestQue(SplashActivity.this);

        gridLayoutManager = new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false);
        // Once "isPermission" is stored as true, the manufacturer lookup below is skipped; the
        // service start and the delayed routing still run.
        if (!Globals.getPrefBoolean(SplashActivity.this, "isPermission")) {
            // manufacturers(memory manager) that could auto close the app
            if (Build.MANUFACTURER.equalsIgnoreCase("xiaomi")) {
                AUTO_START_PACKAGE_NAME = "com.miui.securitycenter";
                AUTO_START_ACTIVITY = "com.miui.permcenter.autostart.AutoStartManagementActivity";
            } else if (Build.MANUFACTURER.equalsIgnoreCase("oppo")) {
                AUTO_START_PACKAGE_NAME = "com.coloros.safecenter";
                AUTO_START_ACTIVITY = "com.coloros.safecenter.permission.startup.StartupAppListActivity";
            } else if (Build.MANUFACTURER.equalsIgnoreCase("vivo")) {
                AUTO_START_PACKAGE_NAME = "com.vivo.permissionmanager";
                AUTO_START_ACTIVITY = "com.vivo.permissionmanager.activity.BgStartUpManagerActivity";
            } else if (Build.MANUFACTURER.equalsIgnoreCase("huawei")) {
                AUTO_START_PACKAGE_NAME = "com.huawei.systemmanager";
                AUTO_START_ACTIVITY = "com.huawei.systemmanager.optimize.process.ProtectActivity";
            }
        }

        indicatorView = findViewById(R.id.avi);

        // The service start and the receiver registration run on every launch, whatever the
        // preference says; the receiver gets CONNECTIVITY_ACTION broadcasts until onDestroy.
        startService(new Intent(SplashActivity.this, MoreAppDownloadService.class));
        mNetworkBroadcastReceiver = new NetworkChangeReceiver();
        registerReceiver(mNetworkBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // A Handler made here posts to the main thread, so the routing runs on the UI thread after
        // 6000 ms, and the three lists are read only then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if(Comman.isNetworkConnected(SplashActivity.this)) {

                    // With a network, navigation is handed to the ad helper, which calls
                    // callback() when it is done; the routing inside matches the offline branch.
                    AllAdCommonClass.AdShowActivityQue(SplashActivity.this, new AllAdCommonClass.MyListener() {
                        @Override
                        public void callback() {
                            // SkipTestingActivity is chosen when any list has an entry, e.g. sizes
                            // 0, 2, 0 route there, and only 0, 0, 0 routes to MainActivity.
                            if (CommonArray.Cross_platform_data.size() == 0 && CommonArray.allHotAppDataBens.size() == 0 && CommonArray.Accountwise_App.size() == 0) {
                                Intent i = new Intent(SplashActivity.this, MainActivity.class);
                                startActivity(i);
                                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                                finish();
                            } else {
                                Intent i = new Intent(SplashActivity.this, SkipTestingActivity.class);
                                startActivity(i);
                                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                                finish();
                            }
                        }
                    });

                }else {
                    if (CommonArray.Cross_platform_data.size() == 0 && CommonArray.allHotAppDataBens.size() == 0 && CommonArray.Accountwise_App.size() == 0) {
                        Intent i = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(i);
                        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                        finish();
                    } else {
                        Intent i = new Intent(SplashActivity.this, SkipTestingActivity.class);
                        startActivity(i);
                        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                        finish();
                    }

                }
            }
        }, 6000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check guards a teardown before the receiver was created; unregistering a
        // receiver that was never registered throws IllegalArgumentException.
        if (mNetworkBroadcastReceiver != null) {
            unregisterReceiver(mNetworkBroadcastReceiver);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK for request code 1010 closes the splash as well; other results are ignored.
        if (resultCode == RESULT_OK && requestCode == 1010) {
            finish();
        }
    }
}
