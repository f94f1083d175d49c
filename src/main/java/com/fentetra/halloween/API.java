/*
 * Builds one settings manager for the whole app on first request and supplies the setting item
 * types that settings.xml refers to by alias. The two transparency sliders write into static
 * fields of the fog and clouds drawers when applied, and those drawers read the fields on every
 * draw. FastConfig is a multi-select list that mirrors a fixed set of separate check box settings:
 * reading its options copies their states in, and saving copies the selection back out and asks
 * the manager for an update.
 */
package com.fentetra.halloween;

import android.content.Context;

import com.amaxsoftware.lwpsengine.EWorkType;
import com.amaxsoftware.lwpsengine.settings.SettingsListOption;
import com.amaxsoftware.lwpsengine.settings.SettingsManager;
import com.amaxsoftware.lwpsengine.settings.SettingsReader;
import com.amaxsoftware.lwpsengine.settings.items.CheckBoxItem;
import com.amaxsoftware.lwpsengine.settings.items.OptionsListItem;
import com.amaxsoftware.lwpsengine.settings.items.SeekbarItem;
import com.amaxsoftware.oge.OGEContext;
import com.fentetra.halloween.incl.CloudsDrawer;
import com.fentetra.halloween.incl.FogDrawer;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class API {

    /**
     * Shared by getSettings and by FastConfig, which reads it directly; it stays null until the
     * first getSettings call has read settings.xml.
     */
    private static SettingsManager settings = null;

    public static synchronized SettingsManager getSettings(Context ctx) {
        if (settings == null) {
            try{
                SettingsReader sr = new SettingsReader();
                // The custom item classes are registered before reading so that their XStream
                // aliases in settings.xml map to them.
                sr.setAdditionalClassesWithAnnonations(new Class[] {
                        FogTransparency.class,
                        CloudsTransparency.class,
                        FastConfig.class
                });
                settings = sr.getConfiguredSM(ctx, "settings.xml");
            }catch (IOException e) {
                e.printStackTrace();
            }
            settings.setWorkType(EWorkType.PRO);
            settings.init();
        }
        return settings;
    }

    @XStreamAlias("FogTransparency")
    public static class FogTransparency extends SeekbarItem {

        @Override
        public void apply(OGEContext context) {
            // Maps the slider value to a drawer multiplier: 0 gives 1.0, 10 gives 0.5 and 20 gives
            // 0.0.
            FogDrawer.TRANSPARENCY = 1.f-this.getValue()/20.f;
        }

        @Override
        public void updateSeekbarDescription(int rawValue) {
            // Shows the fade amount as a percent: raw 10 reads 50%, which matches the 0.5
            // multiplier that apply sets for the same value.
            setSeekBarDescription(""+(rawValue*5)+"%");
        }
    }

    @XStreamAlias("CloudsTransparency")
    public static class CloudsTransparency extends SeekbarItem {

        @Override
        public void apply(OGEContext context) {
            CloudsDrawer.TRANSPARENCY = 1.f-this.getValue()/20.f;
        }

        @Override
        public void updateSeekbarDescription(int rawValue) {
            setSeekBarDescription(""+(rawValue*5)+"%");
        }
    }

    @XStreamAlias("FastConfig")
    public static class FastConfig extends OptionsListItem {

        public static String OPTS_SPLITTER = ";";

        protected boolean isFirstRun = true;

        // option id -> key of the check box setting it controls
        protected String[][] items = new String[][]{
                new String[]{"witches", "witches.enabled"},
                new String[]{"bats", "bats.enabled"},
                new String[]{"ghosts", "ghosts.enabled"},
                new String[]{"ghosts_front", "ghosts.front.enabled"},
                new String[]{"clouds", "clouds.enabled"},
                new String[]{"leaves", "leaves.dark.enabled"},
                new String[]{"falling_stars", "falling.stars.enabled"},
                new String[]{"glowworms", "glowworms.enabled"},
                new String[]{"sparks", "sparks.enabled"},
                new String[]{"wisps", "fireflies.enabled"},
                new String[]{"fog", "fog.enabled"}
        };

        protected String lastKey;

        @Override
        public void save() {
            List<String> lOpts = new ArrayList<String>();
            for (SettingsListOption opt : options) {
                if (opt.isChecked()) {
                    lOpts.add(opt.getId());
                }
            }
            for (String[] r : items) {
                getCBItem(r[1]).updateState(optsListContainsKey(lOpts, r[0]));
            }
            getManager().requestUpdate();
        }

        /**
         * The match ignores case, so an option id "Bats" still matches "bats"; an empty list
         * returns false.
         */
        protected boolean optsListContainsKey(List<String> list, String key) {
            for (String item : list) {
                if (key.equalsIgnoreCase(item)) {
                    return true;
                }
            }
            return false;
        }

        protected CheckBoxItem getCBItem(String key) {
            // Reads API.settings directly, so it works only after getSettings has assigned the
            // manager; the cast assumes each mapped key is a check box item.
            return (CheckBoxItem)API.settings.getSettingsItemByKey(key);
        }

        /**
         * Finds the option id in the first column and returns the state of the mapped check box;
         * an id with no row reads as unchecked.
         */
        protected boolean isItemChecked(String key) {
            for (String[] item : items) {
                if (item[0].equalsIgnoreCase(key)) {
                    return getCBItem(item[1]).getState();
                }
            }
            return false;
        }

        @Override
        public List<SettingsListOption> getOptions() {
            // Refreshes each option's checked flag from the current check boxes on every call, so
            // changes made to the separate settings show up here.
            for (SettingsListOption opt : super.getOptions()) {
                opt.setChecked(isItemChecked(opt.getId()));
            }
            return options;
        }
    }
}
