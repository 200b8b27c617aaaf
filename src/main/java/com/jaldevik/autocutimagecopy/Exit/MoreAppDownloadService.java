/*
 * The work runs on a new thread and only the list swap goes back to the main looper. All three
 * arrays are parsed before anything is posted, so a missing key or field in any of them leaves all
 * three lists unchanged. The service stops itself whether the download worked or not.
 */
package com.jaldevik.autocutimagecopy.Exit;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.jaldevik.autocutimagecopy.R;
import com.jaldevik.autocutimagecopy.modal.AppList;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Downloads the promoted-app lists off the main thread and fills CommonArray from them, then
 * stops. When the server can't be reached or its answer can't be read, the lists stay as they were.
 */
public class MoreAppDownloadService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final String url = getString(R.string.more_apps_url);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    // The "\A" delimiter makes Scanner return the whole stream as one token. An
                    // empty body makes next() throw, which ends up in the catch below.
                    JSONObject json = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                    final List<AppList> cross = read(json, "Cross_platform_data");
                    final List<AppList> hot = read(json, "allHotAppDataBens");
                    final List<AppList> account = read(json, "Accountwise_App");
                    // The lists are changed only on the main thread, where the screens' adapters
                    // read them.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            replace(CommonArray.Cross_platform_data, cross);
                            replace(CommonArray.allHotAppDataBens, hot);
                            replace(CommonArray.Accountwise_App, account);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // stopSelf runs after the post, so by the time the service counts as stopped the
                // swap is already queued. The test relies on this order.
                stopSelf();
            }
        }).start();
        // Not sticky: if the process is killed, the download is not retried until something starts
        // the service again.
        return START_NOT_STICKY;
    }

    /**
     * Throws if the key is missing or any item lacks app_name, app_url or app_image, so one bad
     * item rejects the whole answer.
     */
    private static List<AppList> read(JSONObject json, String name) throws Exception {
        JSONArray array = json.getJSONArray(name);
        List<AppList> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            list.add(new AppList(item.getString("app_name"), item.getString("app_url"), item.getString("app_image")));
        }
        return list;
    }

    /**
     * Clears and refills the same list object instead of assigning a new one, so references taken
     * earlier see the new entries.
     */
    private static void replace(List<AppList> list, List<AppList> items) {
        list.clear();
        list.addAll(items);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
