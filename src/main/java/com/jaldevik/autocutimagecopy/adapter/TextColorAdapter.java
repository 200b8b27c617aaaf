/*
 * Offers a row of colour swatches. Each string in colorLists is parsed with Color.parseColor and
 * painted as the background of one ImageView, and a tap reports the swatch's position to the
 * OnrvtextcolorItemClick callback. The array is kept as given, and its length is the item count.
 */
package com.jaldevik.autocutimagecopy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevik.autocutimagecopy.R;

public class TextColorAdapter extends RecyclerView.Adapter<TextColorAdapter.ViewHolder> {
    Context context;
    OnrvtextcolorItemClick objOnrvItemClick;
    String[] colorLists ;

    public TextColorAdapter(Context context, OnrvtextcolorItemClick objOnrvItemClick, String[]colorLists) {

        this.context = context;
        this.objOnrvItemClick = objOnrvItemClick;
        this.colorLists = colorLists;

    }

    @NonNull
    @Override
    public TextColorAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextColorAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.textcolors_items, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final TextColorAdapter.ViewHolder holder, final int position) {

        // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for anything else, so one bad entry makes that bind fail. For
        // example, "#FF0000" paints the swatch red.
        holder.iv_textcoloritem.setBackgroundColor(Color.parseColor(colorLists[position]));

        holder.iv_textcoloritem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                objOnrvItemClick.OnTextColorItemClick(position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return colorLists.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_textcoloritem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_textcoloritem = itemView.findViewById(R.id.iv_textcolortitem);
        }
    }

    /**
     * The position passed here is an index into colorLists, so the receiver can read the chosen
     * colour string from the same array.
     */
    public interface OnrvtextcolorItemClick {
        public void OnTextColorItemClick(int position);
    }
}
