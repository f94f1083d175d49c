package com.amaxsoftware.oge.objects.sprite;

import com.amaxsoftware.oge.objects.SceneObject;
import com.amaxsoftware.oge.resources.models.Model;

/** Stand-in for the engine's sprite: a 128 px square quad; no texture is loaded (id 0). */
public class Sprite extends SceneObject {

    private static final Model QUAD = new Model(
            new float[] {-.5f, -.5f, 0, .5f, -.5f, 0, .5f, .5f, 0, -.5f, -.5f, 0, .5f, .5f, 0, -.5f, .5f, 0},
            new float[] {0, 1, 1, 1, 1, 0, 0, 1, 1, 0, 0, 0});

    public Sprite() {
        model = QUAD;
        size[0] = 128;
        size[1] = 128;
    }

    public int getTexture() {
        return 0;
    }
}
