/*
 * Each dt drops objects no longer in a scene; disabled, it removes the rest, else when a 300–999
 * ms countdown ends it spawns one configured Sprite, at most three alive.
 */
package com.amaxsoftware.oge.objects.random;

import com.amaxsoftware.oge.OGEContext;
import com.amaxsoftware.oge.objects.AObjectConfigurator;
import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.objects.behaviours.LifeTime;
import com.amaxsoftware.oge.objects.sprite.Sprite;
import com.amaxsoftware.oge.scene.Scene;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Stand-in for the engine's random-objects group: while enabled, now and then a plain Sprite at a
 * random place, a few at most; disabled, none, and its objects leave the scene.
 */
public class RandomObjectsGroup {

    private static final int MAX_OBJECTS = 3;

    private final String name;
    private final OGEContext context;
    private final List<AObjectConfigurator> configurators = new ArrayList<>();
    private final List<SceneObject> objects = new ArrayList<>();
    private boolean enabled = true;
    /**
     * Starts at 0, so the first enabled dt spawns.
     */
    private int nextSpawnMillis;

    public RandomObjectsGroup(String name, OGEContext context) {
        this.name = name;
        this.context = context;
    }

    public List<AObjectConfigurator> getConfigurators() {
        return configurators;
    }

    public List<SceneObject> getObjects() {
        return objects;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void dt(int dtMillis) {
        objects.removeIf(o -> o.getScene() == null);
        if (!enabled) {
            for (SceneObject o : objects) {
                context.getScene().remove(o);
            }
            objects.clear();
            return;
        }
        nextSpawnMillis -= dtMillis;
        if (nextSpawnMillis <= 0 && objects.size() < MAX_OBJECTS) {
            Random random = context.getRandom();
            Scene scene = context.getScene();
            Sprite sprite = new Sprite();
            nextSpawnMillis = 300 + random.nextInt(700);
            sprite.getPosition()[0] = random.nextFloat() * scene.getWidth();
            sprite.getPosition()[1] = random.nextFloat() * scene.getHeight();
            sprite.getSpeed()[0] = random.nextFloat() * 120 - 60;
            sprite.setModelDrawer(context.getResources().getDrawer(name));
            sprite.getBehaviours().add(new LifeTime(context, 4000, 8000));
            for (AObjectConfigurator configurator : configurators) {
                configurator.configurate(sprite, context);
            }
            objects.add(sprite);
            scene.add(sprite);
        }
    }
}
