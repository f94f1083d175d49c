package com.amaxsoftware.lwpsengine.settings.items;

import com.amaxsoftware.oge.OGEContext;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/** Stand-in for the engine's check box: switches the random-objects group that it names. */
@XStreamAlias("CheckBox")
public class CheckBoxItem extends ASettingsItem {

    protected boolean state;
    protected String group;

    public boolean getState() {
        return state;
    }

    public void updateState(boolean state) {
        this.state = state;
    }

    @Override
    public void apply(OGEContext context) {
        context.getRandomObjects().getGroup(group).setEnabled(state);
    }
}
