package com.amaxsoftware.lwpsengine.settings;

import com.amaxsoftware.lwpsengine.EWorkType;
import com.amaxsoftware.lwpsengine.settings.items.ASettingsItem;
import com.amaxsoftware.oge.OGEContext;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the engine's settings manager: the items read from settings.xml, applied to the
 * scene when an update was requested since the last apply.
 */
@XStreamAlias("settings")
public class SettingsManager {

    @XStreamImplicit
    private List<ASettingsItem> items = new ArrayList<>();

    private transient boolean updateRequested = true;

    public List<ASettingsItem> getItems() {
        return items;
    }

    public void setWorkType(EWorkType workType) {
    }

    public void init() {
        for (ASettingsItem item : items) {
            item.setManager(this);
        }
    }

    public ASettingsItem getSettingsItemByKey(String key) {
        for (ASettingsItem item : items) {
            if (key.equals(item.getKey())) {
                return item;
            }
        }
        return null;
    }

    public void requestUpdate() {
        updateRequested = true;
    }

    public void apply(OGEContext context) {
        if (updateRequested) {
            updateRequested = false;
            for (ASettingsItem item : items) {
                item.apply(context);
            }
        }
    }
}
