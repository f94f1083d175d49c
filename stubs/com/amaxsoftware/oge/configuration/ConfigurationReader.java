package com.amaxsoftware.oge.configuration;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.IDrawer;
import com.amaxsoftware.oge.objects.random.RandomObjectsGroup;
import com.amaxsoftware.oge.utils.Parameters;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stand-in for the engine's configuration reader. Engine scenes are not written: the context and
 * scene keep their defaults, resources.xml names the drawers' classes, and each scene pair or dir
 * adds a random-objects group named after the path's last part.
 */
public class ConfigurationReader {

    private final OGEContext context;

    public ConfigurationReader(OGEContext context) {
        this.context = context;
    }

    public void readContextConfigurationFromAssets(String fileName) {
    }

    public void readSceneConfigurationFromAssets(String fileName) {
    }

    public void readResourcesConfigurationFromAssets(String fileName) {
        try (InputStream in = context.getContext().getAssets().open(fileName)) {
            NodeList drawers = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                    .getElementsByTagName("drawer");
            for (int i = 0; i < drawers.getLength(); i++) {
                Element e = (Element) drawers.item(i);
                IDrawer drawer = (IDrawer) Class.forName(e.getAttribute("class")).getDeclaredConstructor().newInstance();
                drawer.init(context.getContext(), context, new Parameters());
                context.getResources().addDrawer(e.getAttribute("name"), drawer);
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read " + fileName, e);
        }
    }

    public void readResourcesScenePair(String path) {
        readResourcesSceneDir(path);
    }

    public void readResourcesSceneDir(String dir) {
        String name = dir.substring(dir.lastIndexOf('/') + 1);
        context.getRandomObjects().getGroups().put(name, new RandomObjectsGroup(name, context));
    }
}
