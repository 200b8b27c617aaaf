/*
 * Shows a list of other apps, one row per AppList entry. Each row puts the entry's name in a
 * TextView, loads its image with Glide into a centre-cropped icon with a placeholder, and starts a
 * zoom animation on the row layout. Tapping the card opens the entry's URL with an ACTION_VIEW
 * intent. If no activity can handle it, a toast is shown instead. Rows are recycled through a
 * ViewHolder kept in the view's tag.
 */
package com.jaldevik.autocutimagecopy.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.jaldevik.autocutimagecopy.R;
import com.jaldevik.autocutimagecopy.modal.AppList;

import java.util.ArrayList;

public class ExitAppListAdapter extends BaseAdapter {

    /**
     * getView inflates with LayoutInflater.from(activity), not with this field.
     */
    private static LayoutInflater inflater = null;
    ArrayList<AppList> appLists = new ArrayList<>();
    public Activity activity;

    SparseBooleanArray mSparseBooleanArray;


    public ExitAppListAdapter(Activity activity, ArrayList<AppList> applist) {
        this.appLists = applist;
        this.activity = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mSparseBooleanArray = new SparseBooleanArray(applist.size());
    }

    @Override
    public int getCount() {
        return appLists.size();
    }

    @Override
    public Object getItem(int position) {
        // This returns the position itself, boxed as an Integer, and not the AppList entry; a
        // caller that wants the entry must index appLists.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        ImageView imgIcon;
        TextView txtname;
        LinearLayout llApp, card_view;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ExitAppListAdapter.ViewHolder holder;
        View row = view;

        if (row == null) {
            row = LayoutInflater.from(activity).inflate(R.layout.splash_list_item, parent, false);
            holder = new ExitAppListAdapter.ViewHolder();
            holder.imgIcon = row.findViewById(R.id.ivApp);
            holder.txtname = row.findViewById(R.id.txtName);
            holder.llApp = row.findViewById(R.id.llApp);
            holder.card_view = row.findViewById(R.id.card_view);
            row.setTag(holder);
        } else {
            holder = (ExitAppListAdapter.ViewHolder) row.getTag();
        }
        // The listener is reattached on every bind, so a recycled row opens the URL of the
        // position it now shows rather than the one it was first built for.
        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appLists.get(position).getAppUrl())));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });

        holder.txtname.setText(appLists.get(position).getAppName());
        Glide.with(activity).load(appLists.get(position).getAppImage()).centerCrop().placeholder(R.mipmap.appicon).into(holder.imgIcon);
        // The animation is loaded and started on every bind, so a recycled row restarts it each
        // time it comes back on screen.
        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.zoominout);
        holder.llApp.startAnimation(anim);


        System.gc();
        return row;
    }


}
