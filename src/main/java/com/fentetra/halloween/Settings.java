/*
 * Settings screen for the wallpaper, built on the same lazily created manager that the renderer
 * applies on each update, so changes made here reach the scene; ads are shown through the two
 * given ad unit ids.
 */
package com.fentetra.halloween;

import com.amaxsoftware.common.ads.IActivityAdsManager;
import com.amaxsoftware.lwpsengine.ads.GPSAdsManager;
import com.amaxsoftware.lwpsengine.settings.SettingsActivity;
import com.amaxsoftware.lwpsengine.settings.SettingsManager;

public class Settings extends SettingsActivity{

    @Override
    public SettingsManager getSettingsManager() {
        return API.getSettings(this.getApplicationContext());
    }

    @Override
    protected IActivityAdsManager createAdsManager() {
        return new GPSAdsManager("ca-app-pub-0000000000000000/0000000000", "ca-app-pub-0000000000000000/1111111111");
    }

    @Override
    protected boolean displayAds() {
        return true;
    }
}
