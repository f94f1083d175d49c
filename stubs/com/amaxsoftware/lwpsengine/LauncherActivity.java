package com.amaxsoftware.lwpsengine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.amaxsoftware.common.ads.IActivityAdsManager;

/**
 * Stand-in for the engine's launcher screen: a button that opens the settings activity, and the
 * ads below it when they are displayed.
 */
public abstract class LauncherActivity extends Activity {

    public abstract Class<?> getSettingsActivityClass();

    protected abstract IActivityAdsManager createAdsManager();

    protected abstract boolean displayAds();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button settings = new Button(this);
        settings.setText("Settings");
        settings.setOnClickListener(v -> startActivity(new Intent(this, getSettingsActivityClass())));
        layout.addView(settings);
        if (displayAds()) {
            createAdsManager().show(this, layout);
        }
        setContentView(layout);
    }
}
