package com.amaxsoftware.common.ads;

import android.app.Activity;
import android.view.ViewGroup;

/** Stand-in for the engine's ads manager: adds the ads to a layout of the activity. */
public interface IActivityAdsManager {

    void show(Activity activity, ViewGroup layout);
}
