/*
 * Supplies a list widget with sticker thumbnails: each integer in the list becomes one row
 * inflated from sticker_item, and that integer is handed to Glide as the image to load. The row
 * count and getItem both read the same list, which is kept by reference and not copied.
 */
package com.jaldevik.autocutimagecopy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jaldevik.autocutimagecopy.R;

import java.util.ArrayList;

public class Adapter_Sticker extends BaseAdapter {
    Context context;
    ArrayList<Integer> stickers;

    ImageView img_edit;
    public class ViewHolder {

    }
    private LayoutInflater inflater;
    public Adapter_Sticker(Context context, ArrayList<Integer> stickers) {
        this.context = context;
        this.stickers = stickers;
        // The inflater is fetched once here and reused for every row that getView has to create.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return stickers.size();
    }

    @Override
    public Object getItem(int position) {
        return stickers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is reused whenever the widget passes one back, so inflation only happens when
        // convertView is null.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.sticker_item, null);
        }
        img_edit=convertView.findViewById(R.id.iv_sticker_item);
        Glide.with(context).load(stickers.get(position)).into(img_edit);
        System.gc();
        return convertView;
    }
}
