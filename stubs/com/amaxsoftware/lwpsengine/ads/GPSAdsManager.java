package com.amaxsoftware.lwpsengine.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amaxsoftware.common.ads.IActivityAdsManager;

/** Stand-in for the ad service, which can't be had: a placeholder banner with the word "Ad". */
public class GPSAdsManager implements IActivityAdsManager {

    public GPSAdsManager(String bannerId, String interstitialId) {
    }

    @Override
    public void show(Activity activity, ViewGroup layout) {
        TextView banner = new TextView(activity);
        banner.setText("Ad");
        banner.setTextColor(Color.BLACK);
        banner.setBackgroundColor(Color.rgb(255, 200, 0));
        layout.addView(banner);
    }
}
