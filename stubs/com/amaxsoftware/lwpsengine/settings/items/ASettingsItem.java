package com.amaxsoftware.lwpsengine.settings.items;

import com.amaxsoftware.lwpsengine.settings.SettingsManager;
import com.amaxsoftware.oge.OGEContext;

/**
 * Stand-in for the engine's settings item: a key and a title read from settings.xml, and the
 * manager that holds it.
 */
public abstract class ASettingsItem {

    protected String key;
    protected String title;

    private transient SettingsManager manager;

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public SettingsManager getManager() {
        return manager;
    }

    public void setManager(SettingsManager manager) {
        this.manager = manager;
    }

    public void apply(OGEContext context) {
    }
}
