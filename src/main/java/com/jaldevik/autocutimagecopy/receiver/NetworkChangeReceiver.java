package com.jaldevik.autocutimagecopy.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jaldevik.autocutimagecopy.AD.Comman;
import com.jaldevik.autocutimagecopy.Exit.MoreAppDownloadService;

/**
 * Starts the promoted-app download again when the network comes back. The sticky state handed
 * over at registration is skipped: the splash has just started the download itself.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!isInitialStickyBroadcast() && Comman.isNetworkConnected(context)) {
            context.startService(new Intent(context, MoreAppDownloadService.class));
        }
    }
}
