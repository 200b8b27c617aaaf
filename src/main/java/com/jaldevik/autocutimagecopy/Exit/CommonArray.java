/*
 * Static lists shared by every screen; the download service refills them in place on the main
 * thread, so code holding a list keeps seeing current contents.
 */
package com.jaldevik.autocutimagecopy.Exit;

import com.jaldevik.autocutimagecopy.modal.AppList;

import java.util.ArrayList;

/**
 * The promoted-app lists, filled by MoreAppDownloadService.
 */
public class CommonArray {
    public static ArrayList<AppList> Cross_platform_data = new ArrayList<>();
    public static ArrayList<AppList> allHotAppDataBens = new ArrayList<>();
    public static ArrayList<AppList> Accountwise_App = new ArrayList<>();
}
