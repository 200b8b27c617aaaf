/*
 * Fills a list widget with one preview per filter. Each row shows the image resource for its
 * position from the integer list, passes that ImageView to one static Effect method, and sets its
 * label from the name array. The row layout is inflated only once per row view. Its two child
 * views are cached in a Viewholder stored as the view's tag, so recycled rows skip the lookups.
 * The position alone decides which Effect method and which label a row gets, through the chain of
 * if blocks in getView.
 */
package com.jaldevik.autocutimagecopy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldevik.autocutimagecopy.R;
import com.jaldevik.autocutimagecopy.utils.Effect;

import java.util.ArrayList;

public class Adapter_effect extends BaseAdapter{
    private ArrayList<Integer> effect_list = new ArrayList<>();
    private Context context;
    /**
     * There are 19 labels, indexed through the position mapping in getView rather than read in
     * order, so indices 8 and 9 are never shown.
     */
    public String[] name = {"Original", "Greyscale", "Sepia", "Bloom", "Kakao", "Old", "Moon", "Night", "Gold", "Blue", "Charm", "Happy", "Candy", "Smoky", "Green", "Toon", "Moonrise", "Midnight", "Punch"};


    public Adapter_effect(Context context, ArrayList<Integer> effect_list) {
        this.context = context;
        this.effect_list = effect_list;
    }


    /**
     * The row count follows the supplied list, not the length of name.
     */
    public int getCount() {
        return this.effect_list.size();
    }

    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return 0;
    }


    static class Viewholder {
        ImageView imageView;
        TextView img_name;

        Viewholder() {
        }
    }

    public View getView(int i, View view, ViewGroup parent) {

        View row = view;

        // A new row is inflated only when there is none to recycle. The parent is passed with
        // attachToRoot false so that layout params come from the parent without adding the row
        // yet.
        if (view == null) {
            row = LayoutInflater.from(context).inflate(R.layout.effect, parent, false);
            Viewholder holder = new Viewholder();


            holder.imageView = row.findViewById(R.id.img);
            holder.img_name = row.findViewById(R.id.img_name);

            row.setTag(holder);
        }

        // New and recycled rows both reach this point, and each of them carries a tag set in the
        // block above on some earlier pass.
        Viewholder viewholder = (Viewholder) row.getTag();
        // The base image is set before the Effect call, so the Effect method always receives a
        // view that already shows this position's resource.
        viewholder.imageView.setImageResource(this.effect_list.get(i));

        // Positions map to methods and labels as follows: 0 to 7 use name[0] to name[7], and 8 to
        // 16 use name[10] to name[18]. For example, position 9 calls applyEffect15 and shows
        // name[11], "Happy".
        if (i == 0) {
            Effect.applyEffectNone(viewholder.imageView);
            viewholder.img_name.setText(this.name[0]);

        }


        if (i == 1) {
            Effect.applyEffect1(viewholder.imageView);
            viewholder.img_name.setText(this.name[1]);

        }

        if (i == 2) {
            Effect.applyEffect2(viewholder.imageView);
            viewholder.img_name.setText(this.name[2]);

        }

        if (i == 3) {
            Effect.applyEffect4(viewholder.imageView);
            viewholder.img_name.setText(this.name[3]);
        }


        if (i == 4) {
            Effect.applyEffect5(viewholder.imageView);
            viewholder.img_name.setText(this.name[4]);

        }

        if (i == 5) {
            Effect.applyEffect6(viewholder.imageView);
            viewholder.img_name.setText(this.name[5]);
        }

        if (i == 6) {
            Effect.applyEffect7(viewholder.imageView);
            viewholder.img_name.setText(this.name[6]);
        }

        if (i == 7) {
            Effect.applyEffect9(viewholder.imageView);
            viewholder.img_name.setText(this.name[7]);

        }

        if (i == 8) {
            Effect.applyEffect14(viewholder.imageView);
            viewholder.img_name.setText(this.name[10]);
        }

        if (i == 9) {
            Effect.applyEffect15(viewholder.imageView);
            viewholder.img_name.setText(this.name[11]);

        }

        if (i == 10) {
            Effect.applyEffect16(viewholder.imageView);
            viewholder.img_name.setText(this.name[12]);
        }

        if (i == 11) {
            Effect.applyEffect17(viewholder.imageView);
            viewholder.img_name.setText(this.name[13]);
        }

        if (i == 12) {
            Effect.applyEffect18(viewholder.imageView);
            viewholder.img_name.setText(this.name[14]);
        }

        if (i == 13) {
            Effect.applyEffect19(viewholder.imageView);
            viewholder.img_name.setText(this.name[15]);
        }

        if (i == 14) {
            Effect.applyEffect20(viewholder.imageView);
            viewholder.img_name.setText(this.name[16]);
        }

        if (i == 15) {
            Effect.applyEffect21(viewholder.imageView);
            viewholder.img_name.setText(this.name[17]);
        }

        if (i == 16) {
            Effect.applyEffect22(viewholder.imageView);
            viewholder.img_name.setText(this.name[18]);
        }


        return row;

    }
}
