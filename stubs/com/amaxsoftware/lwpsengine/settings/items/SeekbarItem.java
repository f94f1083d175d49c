package com.amaxsoftware.lwpsengine.settings.items;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/** Stand-in for the engine's seek bar item: a value from 0 to a maximum, and a description. */
@XStreamAlias("Seekbar")
public class SeekbarItem extends ASettingsItem {

    protected int value;
    protected int max;

    private transient String seekBarDescription = "";

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getMax() {
        return max;
    }

    /** Called when the bar moves and when the screen opens. */
    public void updateSeekbarDescription(int rawValue) {
        setSeekBarDescription("" + rawValue);
    }

    public void setSeekBarDescription(String description) {
        seekBarDescription = description;
    }

    public String getSeekBarDescription() {
        return seekBarDescription;
    }
}
