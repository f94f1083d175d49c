/*
 * Groups keyed by name, stepped in insertion order by dt.
 */
package com.amaxsoftware.oge.objects.random;

import java.util.LinkedHashMap;

/** Stand-in for the engine's random objects: the groups, by name. */
public class RandomObjects {

    private final LinkedHashMap<String, RandomObjectsGroup> groups = new LinkedHashMap<>();

    public RandomObjectsGroup getGroup(String name) {
        return groups.get(name);
    }

    public LinkedHashMap<String, RandomObjectsGroup> getGroups() {
        return groups;
    }

    public void dt(int dtMillis) {
        for (RandomObjectsGroup group : groups.values()) {
            group.dt(dtMillis);
        }
    }
}
