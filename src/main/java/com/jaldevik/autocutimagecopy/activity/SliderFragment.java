/*
 * Shows one promotional item as a clickable slider page: createInstance stores the AppList parcel
 * in the fragment arguments, onCreateView reads it back and loads its image with Glide from a
 * fixed base URL plus the image name, and a tap opens the item's URL.
 */
package com.jaldevik.autocutimagecopy.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.jaldevik.autocutimagecopy.R;
import com.jaldevik.autocutimagecopy.modal.AppList;

public class SliderFragment extends Fragment {
    AppList objBanner;

    /**
     * Arguments set here are kept when the fragment is recreated, and onCreateView reads them back
     * under the same "AppList" key.
     */
    public static SliderFragment createInstance(AppList banner) {
        Bundle args = new Bundle();
        args.putParcelable("AppList", banner);
        SliderFragment fragment = new SliderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_slider, container, false);
        ImageView ivGalleryImage = root.findViewById(R.id.ivGalleryImage);
        Bundle args = getArguments();
        if (args != null) {
            objBanner = args.getParcelable("AppList");
            if (objBanner != null) {
                // A null or empty image name skips loading and leaves the ImageView as inflated;
                // otherwise the name is also kept as the view's tag.
                if (objBanner.getAppImage() != null && !objBanner.getAppImage().equals("")) {
                    ivGalleryImage.setTag(objBanner.getAppImage());
                    Glide.with(getActivity()).load("http://banners.example/images/" + objBanner.getAppImage()).into(ivGalleryImage);
                }
            }
        }

        ivGalleryImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the item's app URL with whatever handles ACTION_VIEW for it. It reads
                // objBanner as set above.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(objBanner.getAppUrl())));
            }
        });

        return root;
    }
}
