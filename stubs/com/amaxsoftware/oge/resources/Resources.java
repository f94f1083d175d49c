package com.amaxsoftware.oge.resources;

import com.amaxsoftware.oge.objects.IDrawer;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the engine's resources: the drawers, by name. */
public class Resources {

    private final Map<String, IDrawer> drawers = new HashMap<>();

    public void addDrawer(String name, IDrawer drawer) {
        drawers.put(name, drawer);
    }

    public IDrawer getDrawer(String name) {
        return drawers.get(name);
    }
}
