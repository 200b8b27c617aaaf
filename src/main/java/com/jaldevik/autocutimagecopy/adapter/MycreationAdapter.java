/*
 * Fills a RecyclerView with saved images whose locations are held as strings. Each row shows its
 * image parsed as a Uri and offers share and delete controls. Every tap is forwarded, with the row
 * position, to the OnrvgalleyItemClick callback given at construction, which decides what happens.
 * The adapter itself neither changes imageList nor notifies the widget of changes.
 */
package com.jaldevik.autocutimagecopy.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevik.autocutimagecopy.R;

import java.util.ArrayList;

public class MycreationAdapter extends RecyclerView.Adapter<MycreationAdapter.ViewHolder> {
    Context context;
    OnrvgalleyItemClick objOnrvItemClick;
  ArrayList<String> imageList = new ArrayList<>();

    public MycreationAdapter(Context context, OnrvgalleyItemClick objOnrvItemClick, ArrayList<String> imageList) {

        this.context = context;
        this.objOnrvItemClick = objOnrvItemClick;
        this.imageList = imageList;

    }

    @NonNull
    @Override
    public MycreationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MycreationAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mycreation_items, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MycreationAdapter.ViewHolder holder, final int position) {

        // Each entry must be a string that Uri.parse accepts. The image is set straight on the
        // view, without any loading library.
        holder.iv_creationimage.setImageURI(Uri.parse(imageList.get(position)));

        // Each listener captures the position from this bind, so the callback receives the index
        // the row had when it was last bound, not necessarily its current place.
        holder.iv_creationimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                objOnrvItemClick.OnGalleyImageItemClick(position);
            }
        });

        holder.ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                objOnrvItemClick.OnGalleyShareItemClick(position);
            }
        });


        holder.ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                objOnrvItemClick.OnGalleyDeleteItemClick(position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_creationimage;
        LinearLayout ll_share, ll_delete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            iv_creationimage = itemView.findViewById(R.id.iv_creationimage);
            ll_share = itemView.findViewById(R.id.ll_share);
            ll_delete = itemView.findViewById(R.id.ll_delete);

        }
    }

    /**
     * The int passed to each callback is an index into imageList. Whoever implements this
     * interface must update the list and tell the adapter about any change.
     */
    public interface OnrvgalleyItemClick {
        public void OnGalleyImageItemClick(int position);
        public void OnGalleyShareItemClick(int position);
        public void OnGalleyDeleteItemClick(int position);
    }
}
