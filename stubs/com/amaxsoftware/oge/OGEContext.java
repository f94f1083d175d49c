package com.amaxsoftware.oge;

import android.content.Context;

import com.amaxsoftware.oge.objects.random.RandomObjects;
import com.amaxsoftware.oge.resources.Resources;
import com.amaxsoftware.oge.scene.Scene;

import java.util.Random;

/** Stand-in for the engine's context: resources, random-objects groups and the scene. */
public class OGEContext {

    private final Context context;
    private final Resources resources = new Resources();
    private final RandomObjects randomObjects = new RandomObjects();
    private final Scene scene = new Scene();
    private final Random random = new Random();

    public OGEContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Resources getResources() {
        return resources;
    }

    public RandomObjects getRandomObjects() {
        return randomObjects;
    }

    public Scene getScene() {
        return scene;
    }

    public Random getRandom() {
        return random;
    }
}
