/*
 * Shows whatever the shared lists hold when the screen is created. The slider asks the list for
 * its size and entries each time the pager needs them.
 */
package com.jaldevik.autocutimagecopy.Exit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jaldevik.autocutimagecopy.R;
import com.jaldevik.autocutimagecopy.activity.MainActivity;
import com.jaldevik.autocutimagecopy.activity.SliderFragment;
import com.jaldevik.autocutimagecopy.adapter.ExitAppListAdapter;
import com.jaldevik.autocutimagecopy.adapter.SplashAppListAdapter;

/**
 * Promo screen: a banner slider and two grids of promoted apps, then Start goes on to Home.
 */
public class SkipTestingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip_testing);

        ViewPager vpSlider = findViewById(R.id.vpSlider);
        // With this behaviour only the visible slide's fragment is resumed; the neighbouring ones
        // are held at started.
        vpSlider.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // position stays below getCount(), so get() stays within the list as long as it
                // does not shrink between the two calls.
                return SliderFragment.createInstance(CommonArray.Cross_platform_data.get(position));
            }

            @Override
            public int getCount() {
                return CommonArray.Cross_platform_data.size();
            }
        });
        ((GridView) findViewById(R.id.gvHotApps)).setAdapter(new SplashAppListAdapter(this, CommonArray.allHotAppDataBens));
        ((GridView) findViewById(R.id.gvAccountApps)).setAdapter(new ExitAppListAdapter(this, CommonArray.Accountwise_App));

        findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing after the start keeps this screen off the back stack, so Back from
                // Home does not return here.
                startActivity(new Intent(SkipTestingActivity.this, MainActivity.class));
                finish();
            }
        });
    }
}
