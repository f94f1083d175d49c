package com.amaxsoftware.lwpsengine.settings.items;

import com.amaxsoftware.lwpsengine.settings.SettingsListOption;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the engine's multi-choice list item. */
@XStreamAlias("OptionsList")
public class OptionsListItem extends ASettingsItem {

    @XStreamImplicit(itemFieldName = "option")
    protected List<SettingsListOption> options = new ArrayList<>();

    public List<SettingsListOption> getOptions() {
        return options;
    }

    public void save() {
        getManager().requestUpdate();
    }
}
