package com.amaxsoftware.lwpsengine.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.amaxsoftware.common.ads.IActivityAdsManager;
import com.amaxsoftware.lwpsengine.settings.items.ASettingsItem;
import com.amaxsoftware.lwpsengine.settings.items.CheckBoxItem;
import com.amaxsoftware.lwpsengine.settings.items.OptionsListItem;
import com.amaxsoftware.lwpsengine.settings.items.SeekbarItem;

import java.util.List;

/**
 * Stand-in for the engine's settings screen, built in code from the manager's items. Every change
 * updates its item and requests an update.
 */
public abstract class SettingsActivity extends Activity {

    public abstract SettingsManager getSettingsManager();

    protected abstract IActivityAdsManager createAdsManager();

    protected abstract boolean displayAds();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showItems();
    }

    private void showItems() {
        SettingsManager manager = getSettingsManager();
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (ASettingsItem item : manager.getItems()) {
            if (item instanceof CheckBoxItem) {
                CheckBox box = new CheckBox(this);
                box.setText(item.getTitle());
                box.setChecked(((CheckBoxItem) item).getState());
                box.setOnCheckedChangeListener((v, checked) -> {
                    ((CheckBoxItem) item).updateState(checked);
                    manager.requestUpdate();
                });
                layout.addView(box);
            } else if (item instanceof SeekbarItem) {
                SeekbarItem seekbar = (SeekbarItem) item;
                TextView title = new TextView(this);
                TextView description = new TextView(this);
                SeekBar bar = new SeekBar(this);
                title.setText(item.getTitle());
                seekbar.updateSeekbarDescription(seekbar.getValue());
                description.setText(seekbar.getSeekBarDescription());
                bar.setMax(seekbar.getMax());
                bar.setProgress(seekbar.getValue());
                bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        seekbar.setValue(progress);
                        seekbar.updateSeekbarDescription(progress);
                        description.setText(seekbar.getSeekBarDescription());
                        manager.requestUpdate();
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });
                layout.addView(title);
                layout.addView(description);
                layout.addView(bar);
            } else if (item instanceof OptionsListItem) {
                Button button = new Button(this);
                button.setText(item.getTitle());
                button.setOnClickListener(v -> showOptions((OptionsListItem) item));
                layout.addView(button);
            }
        }
        if (displayAds()) {
            createAdsManager().show(this, layout);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(layout);
        setContentView(scroll);
    }

    private void showOptions(OptionsListItem item) {
        List<SettingsListOption> options = item.getOptions();
        String[] titles = new String[options.size()];
        boolean[] checked = new boolean[options.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = options.get(i).getTitle();
            checked[i] = options.get(i).isChecked();
        }
        new AlertDialog.Builder(this)
                .setTitle(item.getTitle())
                .setMultiChoiceItems(titles, checked, (d, which, on) -> options.get(which).setChecked(on))
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    item.save();
                    showItems();
                })
                .show();
    }
}
