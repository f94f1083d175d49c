package com.amaxsoftware.lwpsengine.settings;

import android.content.Context;

import com.amaxsoftware.lwpsengine.settings.items.CheckBoxItem;
import com.amaxsoftware.lwpsengine.settings.items.OptionsListItem;
import com.amaxsoftware.lwpsengine.settings.items.SeekbarItem;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.reflection.PureJavaReflectionProvider;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for the engine's settings reader: builds a SettingsManager from an asset with XStream. */
public class SettingsReader {

    // PureJavaReflectionProvider runs constructors, so field initialisers hold for what the file omits.
    private final XStream xStream = new XStream(new PureJavaReflectionProvider());

    public SettingsReader() {
        xStream.useAttributeFor(String.class);
        xStream.useAttributeFor(int.class);
        xStream.useAttributeFor(boolean.class);
        xStream.allowTypesByWildcard(new String[] {"com.amaxsoftware.**", "com.fentetra.**"});
        xStream.processAnnotations(new Class[] {
                SettingsManager.class, CheckBoxItem.class, SeekbarItem.class, OptionsListItem.class
        });
    }

    public void setAdditionalClassesWithAnnonations(Class[] classes) {
        xStream.processAnnotations(classes);
    }

    public SettingsManager getConfiguredSM(Context context, String fileName) throws IOException {
        try (InputStream in = context.getAssets().open(fileName)) {
            return (SettingsManager) xStream.fromXML(in);
        }
    }
}
