/*
 * Shows a sample of each font. Every string in fontlists is an asset path, which
 * Typeface.createFromAsset loads and applies to one TextView, and tapping that view sends the
 * position to the OnrvtextfontItemClick callback. The context given to the constructor supplies
 * the assets.
 */
package com.jaldevik.autocutimagecopy.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldevik.autocutimagecopy.R;

public class TextFontAdapter extends RecyclerView.Adapter<TextFontAdapter.ViewHolder>
{
    Context context;
    OnrvtextfontItemClick objOnrvItemClick;
    String[] fontlists ;

    public TextFontAdapter(Context context, OnrvtextfontItemClick objOnrvItemClick, String[] fontlists) {

        this.context = context;
        this.objOnrvItemClick = objOnrvItemClick;
        this.fontlists = fontlists;

    }

    @NonNull
    @Override
    public TextFontAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextFontAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.textfont_items, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final TextFontAdapter.ViewHolder holder, final int position) {

        // A new Typeface is created from the assets on every bind, including when a row scrolls
        // back into view. A path that is missing from the assets makes createFromAsset throw.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontlists[position]);
        holder.tv_textfontitems.setTypeface(typeface);



        holder.tv_textfontitems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                objOnrvItemClick.OnTextFontItemClick(position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return fontlists.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_textfontitems;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_textfontitems = itemView.findViewById(R.id.tv_textfontitem);
        }
    }

    /**
     * The position reported here is an index into fontlists, so the receiver can look up the same
     * asset path and load the chosen font again.
     */
    public interface OnrvtextfontItemClick {
        public void OnTextFontItemClick(int position);
    }
}
